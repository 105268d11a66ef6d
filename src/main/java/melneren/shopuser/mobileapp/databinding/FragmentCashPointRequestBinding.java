/*
 * Binds the fragment_cash_point_request layout to fourteen typed views under a RelativeLayout
 * root: two buttons, five text inputs, three LinearLayout containers, a scroll view and three text
 * views. The inflate overloads create the tree and pass it to bind, which resolves each view by id
 * below the root. All fourteen must exist. The first one missing ends the search with a
 * NullPointerException carrying its resource name, so a binding that is returned always has every
 * field set.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

/**
 * Exposes the views only by reference; reading input and reacting to the buttons is left to the
 * code that holds the binding.
 */
public final class FragmentCashPointRequestBinding implements ViewBinding {

  @NonNull public final Button btnClose;

  @NonNull public final Button btnOk;

  @NonNull public final EditText edtPaymentBankAccount;

  @NonNull public final EditText edtPaymentBankName;

  @NonNull public final EditText edtPaymentBankOnwer;

  @NonNull public final EditText edtPaymentMemo;

  @NonNull public final EditText edtPaymentRequest;

  /**
   * Typed as LinearLayout, so these three ids must name LinearLayout elements, or a subclass, for
   * bind to succeed.
   */
  @NonNull public final LinearLayout layPaymentBankAccount;

  @NonNull public final LinearLayout layPaymentBankName;

  @NonNull public final LinearLayout layPaymentBankOnwer;

  @NonNull public final ScrollView scrollView;

  @NonNull public final TextView tvwPaymentInfo;

  @NonNull public final TextView tvwPaymentRiderMoney;

  @NonNull public final TextView tvwPaymentWithdrawable;

  public final RelativeLayout root;

  /**
   * Every view is stored unchanged and nothing is checked, so code calling this constructor
   * directly bears the duty that bind otherwise meets.
   */
  public FragmentCashPointRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnOk, @NonNull EditText edtPaymentBankAccount,
      @NonNull EditText edtPaymentBankName, @NonNull EditText edtPaymentBankOnwer,
      @NonNull EditText edtPaymentMemo, @NonNull EditText edtPaymentRequest,
      @NonNull LinearLayout layPaymentBankAccount, @NonNull LinearLayout layPaymentBankName,
      @NonNull LinearLayout layPaymentBankOnwer, @NonNull ScrollView scrollView,
      @NonNull TextView tvwPaymentInfo, @NonNull TextView tvwPaymentRiderMoney,
      @NonNull TextView tvwPaymentWithdrawable) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.edtPaymentBankAccount = edtPaymentBankAccount;
    this.edtPaymentBankName = edtPaymentBankName;
    this.edtPaymentBankOnwer = edtPaymentBankOnwer;
    this.edtPaymentMemo = edtPaymentMemo;
    this.edtPaymentRequest = edtPaymentRequest;
    this.layPaymentBankAccount = layPaymentBankAccount;
    this.layPaymentBankName = layPaymentBankName;
    this.layPaymentBankOnwer = layPaymentBankOnwer;
    this.scrollView = scrollView;
    this.tvwPaymentInfo = tvwPaymentInfo;
    this.tvwPaymentRiderMoney = tvwPaymentRiderMoney;
    this.tvwPaymentWithdrawable = tvwPaymentWithdrawable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCashPointRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached tree whose root layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashPointRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the fragment's own RelativeLayout,
    // which bind then casts.
    View root = inflater.inflate(R.layout.fragment_cash_point_request, parent, false);
    // parent is marked @Nullable, but this branch dereferences it, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashPointRequestBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The fourteen lookups run in field order, and each one updates id first. With
    // edt_payment_memo absent, for example, the break leaves id at R.id.edt_payment_memo, and the
    // seven later lookups are skipped.
    missingId: {
      // R.id values are app-wide, so btn_close, btn_ok and scrollView are the same ids as in
      // ActivityShopCustomerSaveBinding; each search is confined to the given root, so the two
      // layouts do not clash.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_payment_bank_account;
      EditText edtPaymentBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtPaymentBankAccount == null) {
        break missingId;
      }

      id = R.id.edt_payment_bank_name;
      EditText edtPaymentBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtPaymentBankName == null) {
        break missingId;
      }

      id = R.id.edt_payment_bank_onwer;
      EditText edtPaymentBankOnwer = ViewBindings.findChildViewById(rootView, id);
      if (edtPaymentBankOnwer == null) {
        break missingId;
      }

      id = R.id.edt_payment_memo;
      EditText edtPaymentMemo = ViewBindings.findChildViewById(rootView, id);
      if (edtPaymentMemo == null) {
        break missingId;
      }

      id = R.id.edt_payment_request;
      EditText edtPaymentRequest = ViewBindings.findChildViewById(rootView, id);
      if (edtPaymentRequest == null) {
        break missingId;
      }

      // Checks the container itself rather than the input inside it, so the row must carry this id
      // as its own.
      id = R.id.lay_payment_bank_account;
      LinearLayout layPaymentBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentBankAccount == null) {
        break missingId;
      }

      id = R.id.lay_payment_bank_name;
      LinearLayout layPaymentBankName = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentBankName == null) {
        break missingId;
      }

      id = R.id.lay_payment_bank_onwer;
      LinearLayout layPaymentBankOnwer = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentBankOnwer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvw_payment_info;
      TextView tvwPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tvw_payment_rider_money;
      TextView tvwPaymentRiderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentRiderMoney == null) {
        break missingId;
      }

      id = R.id.tvw_payment_withdrawable;
      TextView tvwPaymentWithdrawable = ViewBindings.findChildViewById(rootView, id);
      if (tvwPaymentWithdrawable == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root element; any other root type throws a
      // ClassCastException, not the missing-view error.
      return new FragmentCashPointRequestBinding((RelativeLayout) rootView, btnClose, btnOk,
          edtPaymentBankAccount, edtPaymentBankName, edtPaymentBankOnwer, edtPaymentMemo,
          edtPaymentRequest, layPaymentBankAccount, layPaymentBankName, layPaymentBankOnwer,
          scrollView, tvwPaymentInfo, tvwPaymentRiderMoney, tvwPaymentWithdrawable);
    }
    // Turns the stored id into its package:type/entry name so that the exception names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
