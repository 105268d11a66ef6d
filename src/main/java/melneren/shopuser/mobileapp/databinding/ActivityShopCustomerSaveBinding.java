/*
 * Binds the activity_shop_customer_save layout to twelve typed fields: two buttons, six text
 * inputs, a scroll view and three text views under a RelativeLayout root. Callers either inflate
 * the layout, optionally attaching it to a parent, or pass an existing tree to bind. bind resolves
 * each child in a fixed order and produces the binding only when all twelve are found. The first
 * absent id stops the search, and its resource name goes into a NullPointerException. The fields
 * are final, so a binding always refers to the one tree it was built from.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

/**
 * Holds no behaviour beyond lookup; every widget reference stays valid only as long as the view
 * tree under root is in use.
 */
public final class ActivityShopCustomerSaveBinding implements ViewBinding {

  @NonNull public final Button btnClose;

  @NonNull public final Button btnOk;

  @NonNull public final EditText edtShopCustomerAddress;

  @NonNull public final EditText edtShopCustomerArvMemo;

  @NonNull public final EditText edtShopCustomerCode;

  @NonNull public final EditText edtShopCustomerMemo;

  @NonNull public final EditText edtShopCustomerName;

  @NonNull public final EditText edtShopCustomerTelNum;

  /**
   * Found by searching under the root like the other fields, so a scroll view nested at any depth
   * below the root satisfies the lookup.
   */
  @NonNull public final ScrollView scrollView;

  /**
   * Typed as TextView, so the layout may use TextView or any subclass of it for this id; a type
   * outside that hierarchy fails at the assignment in bind.
   */
  @NonNull public final TextView tvwShopCustomerAddressSearch;

  @NonNull public final TextView tvwShopCustomerLocateNameSearch;

  @NonNull public final TextView tvwShopCustomerState;

  public final RelativeLayout root;

  /**
   * Takes already resolved views and keeps them as they are; it performs no lookup or check of its
   * own, so direct callers must pass views that belong to rootView.
   */
  public ActivityShopCustomerSaveBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnOk, @NonNull EditText edtShopCustomerAddress,
      @NonNull EditText edtShopCustomerArvMemo, @NonNull EditText edtShopCustomerCode,
      @NonNull EditText edtShopCustomerMemo, @NonNull EditText edtShopCustomerName,
      @NonNull EditText edtShopCustomerTelNum, @NonNull ScrollView scrollView,
      @NonNull TextView tvwShopCustomerAddressSearch,
      @NonNull TextView tvwShopCustomerLocateNameSearch, @NonNull TextView tvwShopCustomerState) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.edtShopCustomerAddress = edtShopCustomerAddress;
    this.edtShopCustomerArvMemo = edtShopCustomerArvMemo;
    this.edtShopCustomerCode = edtShopCustomerCode;
    this.edtShopCustomerMemo = edtShopCustomerMemo;
    this.edtShopCustomerName = edtShopCustomerName;
    this.edtShopCustomerTelNum = edtShopCustomerTelNum;
    this.scrollView = scrollView;
    this.tvwShopCustomerAddressSearch = tvwShopCustomerAddressSearch;
    this.tvwShopCustomerLocateNameSearch = tvwShopCustomerLocateNameSearch;
    this.tvwShopCustomerState = tvwShopCustomerState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller decides later where the
   * returned root goes.
   */
  @NonNull
  public static ActivityShopCustomerSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCustomerSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the inflated RelativeLayout as the returned view, which
    // bind needs because it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_shop_customer_save, parent, false);
    // Attaching is done by hand after inflation, so a null parent with attachToParent set to true
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCustomerSaveBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Twelve lookups guard the return statement, and each one can break out. The return runs only
    // if none of them breaks; otherwise control falls through to the error path with id set to the
    // last id tried.
    missingId: {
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

      id = R.id.edt_shop_customer_address;
      EditText edtShopCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtShopCustomerAddress == null) {
        break missingId;
      }

      id = R.id.edt_shop_customer_arv_memo;
      EditText edtShopCustomerArvMemo = ViewBindings.findChildViewById(rootView, id);
      if (edtShopCustomerArvMemo == null) {
        break missingId;
      }

      id = R.id.edt_shop_customer_code;
      EditText edtShopCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (edtShopCustomerCode == null) {
        break missingId;
      }

      id = R.id.edt_shop_customer_memo;
      EditText edtShopCustomerMemo = ViewBindings.findChildViewById(rootView, id);
      if (edtShopCustomerMemo == null) {
        break missingId;
      }

      id = R.id.edt_shop_customer_name;
      EditText edtShopCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (edtShopCustomerName == null) {
        break missingId;
      }

      id = R.id.edt_shop_customer_tel_num;
      EditText edtShopCustomerTelNum = ViewBindings.findChildViewById(rootView, id);
      if (edtShopCustomerTelNum == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvw_shop_customer_address_search;
      TextView tvwShopCustomerAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopCustomerAddressSearch == null) {
        break missingId;
      }

      id = R.id.tvw_shop_customer_locate_name_search;
      TextView tvwShopCustomerLocateNameSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopCustomerLocateNameSearch == null) {
        break missingId;
      }

      id = R.id.tvw_shop_customer_state;
      TextView tvwShopCustomerState = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopCustomerState == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, which matches the type getRoot
      // promises.
      return new ActivityShopCustomerSaveBinding((RelativeLayout) rootView, btnClose, btnOk,
          edtShopCustomerAddress, edtShopCustomerArvMemo, edtShopCustomerCode, edtShopCustomerMemo,
          edtShopCustomerName, edtShopCustomerTelNum, scrollView, tvwShopCustomerAddressSearch,
          tvwShopCustomerLocateNameSearch, tvwShopCustomerState);
    }
    // Resolves the numeric id to a readable resource name before throwing, so the message
    // identifies which of the twelve views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
