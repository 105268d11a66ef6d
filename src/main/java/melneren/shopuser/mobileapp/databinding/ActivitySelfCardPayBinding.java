/*
 * Binds the views of the activity_self_card_pay layout to typed final fields, so callers reach
 * them without repeated lookups. A caller gets an instance in one of two ways: an inflate overload
 * inflates the layout and passes the new root to bind, or the caller passes an already inflated
 * root to bind directly. bind looks up each of the eleven child views by ID, in field order. It
 * builds the instance only when every view is found, and otherwise throws, naming the first
 * missing ID. The instance holds only these references, and getRoot returns the LinearLayout at
 * the top of the layout.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivitySelfCardPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnRefreshCardPayLog;

  @NonNull
  public final CheckBox chkUseOrderTaxfreeCost;

  @NonNull
  public final EditText edtPayCost;

  @NonNull
  public final EditText edtTaxfreeCost;

  @NonNull
  public final LinearLayout layPayInstallment;

  @NonNull
  public final TextView tvwCostHint;

  @NonNull
  public final TextView tvwPayInstallment;

  @NonNull
  public final TextView tvwTaxfreeCostHint;

  /**
   * Stores each argument without checking it; the non-null guarantee on the fields comes from
   * bind, which calls this only after every lookup has succeeded.
   */
  public ActivitySelfCardPayBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull Button btnClose, @NonNull Button btnOk, @NonNull Button btnRefreshCardPayLog,
      @NonNull CheckBox chkUseOrderTaxfreeCost, @NonNull EditText edtPayCost,
      @NonNull EditText edtTaxfreeCost, @NonNull LinearLayout layPayInstallment,
      @NonNull TextView tvwCostHint, @NonNull TextView tvwPayInstallment,
      @NonNull TextView tvwTaxfreeCostHint) {
    this.rootView = rootView;
    this.border = border;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnRefreshCardPayLog = btnRefreshCardPayLog;
    this.chkUseOrderTaxfreeCost = chkUseOrderTaxfreeCost;
    this.edtPayCost = edtPayCost;
    this.edtTaxfreeCost = edtTaxfreeCost;
    this.layPayInstallment = layPayInstallment;
    this.tvwCostHint = tvwCostHint;
    this.tvwPayInstallment = tvwPayInstallment;
    this.tvwTaxfreeCostHint = tvwTaxfreeCostHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs; a non-null parent still supplies the layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_self_card_pay, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfCardPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so only that one is
      // reported even if several are missing; for example, if both border and btn_ok are absent,
      // the message names border.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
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

      id = R.id.btn_refresh_card_pay_log;
      Button btnRefreshCardPayLog = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshCardPayLog == null) {
        break missingId;
      }

      id = R.id.chk_use_order_taxfree_cost;
      CheckBox chkUseOrderTaxfreeCost = ViewBindings.findChildViewById(rootView, id);
      if (chkUseOrderTaxfreeCost == null) {
        break missingId;
      }

      id = R.id.edt_pay_cost;
      EditText edtPayCost = ViewBindings.findChildViewById(rootView, id);
      if (edtPayCost == null) {
        break missingId;
      }

      id = R.id.edt_taxfree_cost;
      EditText edtTaxfreeCost = ViewBindings.findChildViewById(rootView, id);
      if (edtTaxfreeCost == null) {
        break missingId;
      }

      id = R.id.lay_pay_installment;
      LinearLayout layPayInstallment = ViewBindings.findChildViewById(rootView, id);
      if (layPayInstallment == null) {
        break missingId;
      }

      id = R.id.tvw_cost_hint;
      TextView tvwCostHint = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostHint == null) {
        break missingId;
      }

      id = R.id.tvw_pay_installment;
      TextView tvwPayInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvwPayInstallment == null) {
        break missingId;
      }

      id = R.id.tvw_taxfree_cost_hint;
      TextView tvwTaxfreeCostHint = ViewBindings.findChildViewById(rootView, id);
      if (tvwTaxfreeCostHint == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, which holds when it came from
      // inflate; any other root type fails here with ClassCastException.
      return new ActivitySelfCardPayBinding((LinearLayout) rootView, border, btnClose, btnOk,
          btnRefreshCardPayLog, chkUseOrderTaxfreeCost, edtPayCost, edtTaxfreeCost,
          layPayInstallment, tvwCostHint, tvwPayInstallment, tvwTaxfreeCostHint);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
