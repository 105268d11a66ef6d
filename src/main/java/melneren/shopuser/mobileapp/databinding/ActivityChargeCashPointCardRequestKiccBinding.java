/*
 * Binds the activity_charge_cash_point_card_request_kicc layout to typed fields for two buttons,
 * seven EditText inputs, two TextViews, two border views and a ScrollView. inflate builds the tree
 * and hands the root to bind, which looks up all 14 child views by id in a fixed order and stops
 * at the first one absent. Only when every view is present does it build the binding, so a caller
 * gets either all fields non-null or an exception. The root, a RelativeLayout, is what getRoot
 * returns for use as the content view.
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

public final class ActivityChargeCashPointCardRequestKiccBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind casts the given root to this type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final View border2;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtReqAuthValue;

  @NonNull
  public final EditText edtReqCardNo;

  @NonNull
  public final EditText edtReqExpireMm;

  @NonNull
  public final EditText edtReqExpireYy;

  @NonNull
  public final EditText edtReqPassword;

  @NonNull
  public final EditText edtReqProductAmt;

  @NonNull
  public final EditText edtReqUserNm;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvwReqCardCd;

  @NonNull
  public final TextView tvwReqUserType;

  /**
   * Takes views in the same order as the fields and as bind passes them; seven arguments share the
   * EditText type, so swapping two of them still compiles but binds the wrong inputs.
   */
  public ActivityChargeCashPointCardRequestKiccBinding(@NonNull RelativeLayout rootView,
      @NonNull View border, @NonNull View border2, @NonNull Button btnClose, @NonNull Button btnOk,
      @NonNull EditText edtReqAuthValue, @NonNull EditText edtReqCardNo,
      @NonNull EditText edtReqExpireMm, @NonNull EditText edtReqExpireYy,
      @NonNull EditText edtReqPassword, @NonNull EditText edtReqProductAmt,
      @NonNull EditText edtReqUserNm, @NonNull ScrollView scrollView, @NonNull TextView tvwReqCardCd,
      @NonNull TextView tvwReqUserType) {
    this.rootView = rootView;
    this.border = border;
    this.border2 = border2;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.edtReqAuthValue = edtReqAuthValue;
    this.edtReqCardNo = edtReqCardNo;
    this.edtReqExpireMm = edtReqExpireMm;
    this.edtReqExpireYy = edtReqExpireYy;
    this.edtReqPassword = edtReqPassword;
    this.edtReqProductAmt = edtReqProductAmt;
    this.edtReqUserNm = edtReqUserNm;
    this.scrollView = scrollView;
    this.tvwReqCardCd = tvwReqCardCd;
    this.tvwReqUserType = tvwReqUserType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeCashPointCardRequestKiccBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached and the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeCashPointCardRequestKiccBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, addView attaches instead and
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_charge_cash_point_card_request_kicc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeCashPointCardRequestKiccBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable is set before each lookup, so breaking out leaves it naming the first
    // missing view; views are checked in the order below, so when several are missing only the
    // first is reported.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border2;
      View border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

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

      id = R.id.edt_req_auth_value;
      EditText edtReqAuthValue = ViewBindings.findChildViewById(rootView, id);
      if (edtReqAuthValue == null) {
        break missingId;
      }

      id = R.id.edt_req_card_no;
      EditText edtReqCardNo = ViewBindings.findChildViewById(rootView, id);
      if (edtReqCardNo == null) {
        break missingId;
      }

      id = R.id.edt_req_expire_mm;
      EditText edtReqExpireMm = ViewBindings.findChildViewById(rootView, id);
      if (edtReqExpireMm == null) {
        break missingId;
      }

      id = R.id.edt_req_expire_yy;
      EditText edtReqExpireYy = ViewBindings.findChildViewById(rootView, id);
      if (edtReqExpireYy == null) {
        break missingId;
      }

      id = R.id.edt_req_password;
      EditText edtReqPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtReqPassword == null) {
        break missingId;
      }

      id = R.id.edt_req_product_amt;
      EditText edtReqProductAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtReqProductAmt == null) {
        break missingId;
      }

      id = R.id.edt_req_user_nm;
      EditText edtReqUserNm = ViewBindings.findChildViewById(rootView, id);
      if (edtReqUserNm == null) {
        break missingId;
      }

      // Unlike the snake_case ids above, this id is camelCase; it must match the layout's id
      // exactly or this lookup returns null.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvw_req_card_cd;
      TextView tvwReqCardCd = ViewBindings.findChildViewById(rootView, id);
      if (tvwReqCardCd == null) {
        break missingId;
      }

      id = R.id.tvw_req_user_type;
      TextView tvwReqUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvwReqUserType == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded; the cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ActivityChargeCashPointCardRequestKiccBinding((RelativeLayout) rootView, border,
          border2, btnClose, btnOk, edtReqAuthValue, edtReqCardNo, edtReqExpireMm, edtReqExpireYy,
          edtReqPassword, edtReqProductAmt, edtReqUserNm, scrollView, tvwReqCardCd, tvwReqUserType);
    }
    // Example: if border, border2 and btn_close exist but btn_ok does not, id is R.id.btn_ok and
    // the thrown NullPointerException carries that id's full resource name, in the form
    // package:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
