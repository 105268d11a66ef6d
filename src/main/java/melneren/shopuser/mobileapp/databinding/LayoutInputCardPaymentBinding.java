/*
 * Gives typed access to a layout whose root is a LinearLayout. The layout holds two EditTexts, a
 * LinearLayout container, a ListView, three header TextViews, seven further TextViews and a plain
 * View. Both inflate overloads end in bind. bind resolves the fifteen children by id in a fixed
 * order and stops at the first one that is missing. The resulting object only holds these
 * references; it sets no values or listeners.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class LayoutInputCardPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtPayAmount;

  @NonNull
  public final EditText edtTaxfreeCost;

  @NonNull
  public final LinearLayout layListInstallment;

  @NonNull
  public final ListView lvwItem;

  @NonNull
  public final TextView tvwCardPayHint;

  @NonNull
  public final TextView tvwListHead0;

  @NonNull
  public final TextView tvwListHead1;

  @NonNull
  public final TextView tvwListHead2;

  @NonNull
  public final TextView tvwPayCancelHint;

  @NonNull
  public final TextView tvwRemainPayAmount;

  @NonNull
  public final TextView tvwRemainTaxfreeCost;

  @NonNull
  public final TextView tvwSelectInstallment;

  @NonNull
  public final TextView tvwSumPayAmount;

  @NonNull
  public final TextView tvwSumTaxfreeCost;

  @NonNull
  public final View vwLineRemain;

  /**
   * Does no checks of its own. Code that calls it directly, rather than through bind, must pass
   * non-null views.
   */
  public LayoutInputCardPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPayAmount, @NonNull EditText edtTaxfreeCost,
      @NonNull LinearLayout layListInstallment, @NonNull ListView lvwItem,
      @NonNull TextView tvwCardPayHint, @NonNull TextView tvwListHead0,
      @NonNull TextView tvwListHead1, @NonNull TextView tvwListHead2,
      @NonNull TextView tvwPayCancelHint, @NonNull TextView tvwRemainPayAmount,
      @NonNull TextView tvwRemainTaxfreeCost, @NonNull TextView tvwSelectInstallment,
      @NonNull TextView tvwSumPayAmount, @NonNull TextView tvwSumTaxfreeCost,
      @NonNull View vwLineRemain) {
    this.rootView = rootView;
    this.edtPayAmount = edtPayAmount;
    this.edtTaxfreeCost = edtTaxfreeCost;
    this.layListInstallment = layListInstallment;
    this.lvwItem = lvwItem;
    this.tvwCardPayHint = tvwCardPayHint;
    this.tvwListHead0 = tvwListHead0;
    this.tvwListHead1 = tvwListHead1;
    this.tvwListHead2 = tvwListHead2;
    this.tvwPayCancelHint = tvwPayCancelHint;
    this.tvwRemainPayAmount = tvwRemainPayAmount;
    this.tvwRemainTaxfreeCost = tvwRemainTaxfreeCost;
    this.tvwSelectInstallment = tvwSelectInstallment;
    this.tvwSumPayAmount = tvwSumPayAmount;
    this.tvwSumTaxfreeCost = tvwSumTaxfreeCost;
    this.vwLineRemain = vwLineRemain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view manually, instead of inflating with attach set to true, keeps the return
    // value as the inflated root, which bind then casts.
    View root = inflater.inflate(R.layout.layout_input_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputCardPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a miss the break leaves id naming exactly
    // the view not found. For example, if tvw_list_head_1 is absent, the error names it and the
    // later lookups never run.
    missingId: {
      id = R.id.edt_pay_amount;
      // Searches below rootView for the id; a null result means no such view exists there.
      EditText edtPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtPayAmount == null) {
        break missingId;
      }

      id = R.id.edt_taxfree_cost;
      EditText edtTaxfreeCost = ViewBindings.findChildViewById(rootView, id);
      if (edtTaxfreeCost == null) {
        break missingId;
      }

      id = R.id.lay_list_installment;
      LinearLayout layListInstallment = ViewBindings.findChildViewById(rootView, id);
      if (layListInstallment == null) {
        break missingId;
      }

      id = R.id.lvw_item;
      ListView lvwItem = ViewBindings.findChildViewById(rootView, id);
      if (lvwItem == null) {
        break missingId;
      }

      id = R.id.tvw_card_pay_hint;
      TextView tvwCardPayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardPayHint == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_0;
      TextView tvwListHead0 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead0 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_1;
      TextView tvwListHead1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead1 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_2;
      TextView tvwListHead2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead2 == null) {
        break missingId;
      }

      id = R.id.tvw_pay_cancel_hint;
      TextView tvwPayCancelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvwPayCancelHint == null) {
        break missingId;
      }

      id = R.id.tvw_remain_pay_amount;
      TextView tvwRemainPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwRemainPayAmount == null) {
        break missingId;
      }

      id = R.id.tvw_remain_taxfree_cost;
      TextView tvwRemainTaxfreeCost = ViewBindings.findChildViewById(rootView, id);
      if (tvwRemainTaxfreeCost == null) {
        break missingId;
      }

      id = R.id.tvw_select_installment;
      TextView tvwSelectInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvwSelectInstallment == null) {
        break missingId;
      }

      id = R.id.tvw_sum_pay_amount;
      TextView tvwSumPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwSumPayAmount == null) {
        break missingId;
      }

      id = R.id.tvw_sum_taxfree_cost;
      TextView tvwSumTaxfreeCost = ViewBindings.findChildViewById(rootView, id);
      if (tvwSumTaxfreeCost == null) {
        break missingId;
      }

      id = R.id.vw_line_remain;
      View vwLineRemain = ViewBindings.findChildViewById(rootView, id);
      if (vwLineRemain == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, and every other argument has already been
      // checked non-null above.
      return new LayoutInputCardPaymentBinding((LinearLayout) rootView, edtPayAmount, edtTaxfreeCost,
          layListInstallment, lvwItem, tvwCardPayHint, tvwListHead0, tvwListHead1, tvwListHead2,
          tvwPayCancelHint, tvwRemainPayAmount, tvwRemainTaxfreeCost, tvwSelectInstallment,
          tvwSumPayAmount, tvwSumTaxfreeCost, vwLineRemain);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
