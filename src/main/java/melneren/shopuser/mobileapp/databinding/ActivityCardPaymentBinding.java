/*
 * Holds typed references to the views of the card payment layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads build the layout from R.layout.activity_card_payment
 * and pass its root to bind. bind can also be called directly on a root that already exists. bind
 * looks up each required id under that root in a fixed order, and the first one that is absent
 * stops the search and throws a NullPointerException that names the id. When every lookup
 * succeeds, the fields are set once and never change, and getRoot returns the LinearLayout at the
 * top of the layout.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

/**
 * All fields are public and final, and the constructor assigns each of them once, so a binding
 * never points at a different view later.
 */
public final class ActivityCardPaymentBinding implements ViewBinding {
  /**
   * This is the top view of the layout, and bind casts the view it receives to this type, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRequestCardPayment;

  /**
   * This field is typed as LinearLayout, so the view with this id must be a LinearLayout or the
   * lookup in bind fails.
   */
  @NonNull
  public final LinearLayout layListInstallment;

  @NonNull
  public final LinearLayout layRemainPayAmount;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvwActivityTitle;

  @NonNull
  public final TextView tvwCardPayHint;

  @NonNull
  public final TextView tvwListBody0;

  @NonNull
  public final TextView tvwListBody2;

  @NonNull
  public final TextView tvwListBody3;

  @NonNull
  public final TextView tvwListBody4;

  @NonNull
  public final TextView tvwListBody5;

  @NonNull
  public final TextView tvwListBody6;

  @NonNull
  public final TextView tvwListBody7;

  @NonNull
  public final TextView tvwListBody8;

  @NonNull
  public final TextView tvwListHead0;

  @NonNull
  public final TextView tvwListHead1;

  @NonNull
  public final TextView tvwListHead2;

  @NonNull
  public final TextView tvwListHead3;

  @NonNull
  public final TextView tvwListHead4;

  @NonNull
  public final TextView tvwListHead5;

  @NonNull
  public final TextView tvwListHead6;

  @NonNull
  public final TextView tvwListHead7;

  @NonNull
  public final TextView tvwListHead8;

  @NonNull
  public final TextView tvwPayAmount;

  @NonNull
  public final TextView tvwRemainPayAmount;

  @NonNull
  public final TextView tvwSelectApprovalItem;

  @NonNull
  public final TextView tvwSelectInstallment;

  @NonNull
  public final View vwLineRemain;

  public ActivityCardPaymentBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull Button btnClose, @NonNull Button btnRequestCardPayment,
      @NonNull LinearLayout layListInstallment, @NonNull LinearLayout layRemainPayAmount,
      @NonNull ScrollView scrollView, @NonNull TextView tvwActivityTitle,
      @NonNull TextView tvwCardPayHint, @NonNull TextView tvwListBody0,
      @NonNull TextView tvwListBody2, @NonNull TextView tvwListBody3, @NonNull TextView tvwListBody4,
      @NonNull TextView tvwListBody5, @NonNull TextView tvwListBody6, @NonNull TextView tvwListBody7,
      @NonNull TextView tvwListBody8, @NonNull TextView tvwListHead0, @NonNull TextView tvwListHead1,
      @NonNull TextView tvwListHead2, @NonNull TextView tvwListHead3, @NonNull TextView tvwListHead4,
      @NonNull TextView tvwListHead5, @NonNull TextView tvwListHead6, @NonNull TextView tvwListHead7,
      @NonNull TextView tvwListHead8, @NonNull TextView tvwPayAmount,
      @NonNull TextView tvwRemainPayAmount, @NonNull TextView tvwSelectApprovalItem,
      @NonNull TextView tvwSelectInstallment, @NonNull View vwLineRemain) {
    this.rootView = rootView;
    this.border = border;
    this.btnClose = btnClose;
    this.btnRequestCardPayment = btnRequestCardPayment;
    this.layListInstallment = layListInstallment;
    this.layRemainPayAmount = layRemainPayAmount;
    this.scrollView = scrollView;
    this.tvwActivityTitle = tvwActivityTitle;
    this.tvwCardPayHint = tvwCardPayHint;
    this.tvwListBody0 = tvwListBody0;
    this.tvwListBody2 = tvwListBody2;
    this.tvwListBody3 = tvwListBody3;
    this.tvwListBody4 = tvwListBody4;
    this.tvwListBody5 = tvwListBody5;
    this.tvwListBody6 = tvwListBody6;
    this.tvwListBody7 = tvwListBody7;
    this.tvwListBody8 = tvwListBody8;
    this.tvwListHead0 = tvwListHead0;
    this.tvwListHead1 = tvwListHead1;
    this.tvwListHead2 = tvwListHead2;
    this.tvwListHead3 = tvwListHead3;
    this.tvwListHead4 = tvwListHead4;
    this.tvwListHead5 = tvwListHead5;
    this.tvwListHead6 = tvwListHead6;
    this.tvwListHead7 = tvwListHead7;
    this.tvwListHead8 = tvwListHead8;
    this.tvwPayAmount = tvwPayAmount;
    this.tvwRemainPayAmount = tvwRemainPayAmount;
    this.tvwSelectApprovalItem = tvwSelectApprovalItem;
    this.tvwSelectInstallment = tvwSelectInstallment;
    this.vwLineRemain = vwLineRemain;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a container and is
   * not attached to anything.
   */
  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller wants to attach, because with true
    // LayoutInflater returns parent instead of the new root, and bind needs the layout's own root.
    // When parent is not null, it still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_card_payment, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardPaymentBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the lookup that
    // failed.
    int id;
    // The labeled block gives a single exit: any failed lookup breaks out to the error path below
    // and skips the constructor, while success returns from inside the block.
    missingId: {
      id = R.id.border;
      // findChildViewById searches the views under rootView and returns null when none of them has
      // this id.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // The result type comes from the variable, so a view with this id that is not a Button
      // throws a ClassCastException here instead of yielding null.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_request_card_payment;
      Button btnRequestCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestCardPayment == null) {
        break missingId;
      }

      id = R.id.lay_list_installment;
      LinearLayout layListInstallment = ViewBindings.findChildViewById(rootView, id);
      if (layListInstallment == null) {
        break missingId;
      }

      id = R.id.lay_remain_pay_amount;
      LinearLayout layRemainPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (layRemainPayAmount == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvw_activity_title;
      TextView tvwActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvw_card_pay_hint;
      TextView tvwCardPayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardPayHint == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields; if several ids are absent, only the first one
      // in this order is reported.
      id = R.id.tvw_list_body_0;
      TextView tvwListBody0 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody0 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_2;
      TextView tvwListBody2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody2 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_3;
      TextView tvwListBody3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody3 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_4;
      TextView tvwListBody4 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody4 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_5;
      TextView tvwListBody5 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody5 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_6;
      TextView tvwListBody6 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody6 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_7;
      TextView tvwListBody7 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody7 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_8;
      TextView tvwListBody8 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody8 == null) {
        break missingId;
      }

      // The head views are checked after all body views, so a layout missing both tvw_list_body_3
      // and tvw_list_head_0 reports tvw_list_body_3.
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

      id = R.id.tvw_list_head_3;
      TextView tvwListHead3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead3 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_4;
      TextView tvwListHead4 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead4 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_5;
      TextView tvwListHead5 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead5 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_6;
      TextView tvwListHead6 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead6 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_7;
      TextView tvwListHead7 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead7 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_8;
      TextView tvwListHead8 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead8 == null) {
        break missingId;
      }

      id = R.id.tvw_pay_amount;
      TextView tvwPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwPayAmount == null) {
        break missingId;
      }

      id = R.id.tvw_remain_pay_amount;
      TextView tvwRemainPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwRemainPayAmount == null) {
        break missingId;
      }

      id = R.id.tvw_select_approval_item;
      TextView tvwSelectApprovalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvwSelectApprovalItem == null) {
        break missingId;
      }

      id = R.id.tvw_select_installment;
      TextView tvwSelectInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvwSelectInstallment == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 30 required views were found.
      id = R.id.vw_line_remain;
      View vwLineRemain = ViewBindings.findChildViewById(rootView, id);
      if (vwLineRemain == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityCardPaymentBinding((LinearLayout) rootView, border, btnClose,
          btnRequestCardPayment, layListInstallment, layRemainPayAmount, scrollView,
          tvwActivityTitle, tvwCardPayHint, tvwListBody0, tvwListBody2, tvwListBody3, tvwListBody4,
          tvwListBody5, tvwListBody6, tvwListBody7, tvwListBody8, tvwListHead0, tvwListHead1,
          tvwListHead2, tvwListHead3, tvwListHead4, tvwListHead5, tvwListHead6, tvwListHead7,
          tvwListHead8, tvwPayAmount, tvwRemainPayAmount, tvwSelectApprovalItem,
          tvwSelectInstallment, vwLineRemain);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of a
    // bare integer; for example, a layout without tvw_pay_amount reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, means no binding ever exists
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
