/*
 * Wraps an inflated receipt layout and holds typed references to 34 of its views plus the root, so
 * callers reach widgets through fields instead of repeated lookups. Callers usually start at
 * inflate, which inflates the receipt layout and passes the root to bind. bind can also be called
 * directly on a tree that is already inflated. bind checks every required child in a fixed order
 * and builds the object only when all of them are found; otherwise it throws, naming the first ID
 * it could not find. An instance keeps no state beyond these final references, all set once in the
 * constructor.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

/**
 * Immutable holder: every field is public and final, so the view references cannot be swapped
 * after bind returns, though the views themselves stay mutable.
 */
public final class ActivityReceiptBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three border views are typed as plain View because nothing more specific is needed to hold
   * them.
   */
  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final View border3;

  @NonNull
  public final Button btnClose;

  /**
   * A ConstraintLayout container distinct from rootView; it is looked up by its own ID, not by
   * taking the root.
   */
  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final Button btnRequestReceipt;

  /**
   * The ScrollView found under R.id.recipt_layout; the field keeps that spelling, so searches for
   * "receipt" will not find it.
   */
  @NonNull
  public final ScrollView reciptLayout;

  /**
   * The receipt rows come in Title/Content pairs, each with its own ID; this class only holds the
   * references and never sets any text.
   */
  @NonNull
  public final TextView tvwAmountContent;

  @NonNull
  public final TextView tvwAmountTitle;

  @NonNull
  public final TextView tvwApprovalNumContent;

  @NonNull
  public final TextView tvwApprovalNumTitle;

  @NonNull
  public final TextView tvwCardType;

  @NonNull
  public final TextView tvwInstallmentContent;

  @NonNull
  public final TextView tvwInstallmentTitle;

  @NonNull
  public final TextView tvwShopAddressContent;

  @NonNull
  public final TextView tvwShopAddressTitle;

  @NonNull
  public final TextView tvwShopBizNumContent;

  @NonNull
  public final TextView tvwShopBizNumTitle;

  @NonNull
  public final TextView tvwShopNameContent;

  @NonNull
  public final TextView tvwShopNameTitle;

  @NonNull
  public final TextView tvwShopOwnerNameContent;

  @NonNull
  public final TextView tvwShopOwnerNameTitle;

  @NonNull
  public final TextView tvwShopPhoneNumContent;

  @NonNull
  public final TextView tvwShopPhoneNumTitle;

  @NonNull
  public final TextView tvwTaxfreeContent;

  @NonNull
  public final TextView tvwTaxfreeTitle;

  /**
   * These two top views have IDs separate from tvwShopNameContent and tvwTotalAmountContent, so
   * filling one pair leaves the other untouched.
   */
  @NonNull
  public final TextView tvwTopShopName;

  @NonNull
  public final TextView tvwTopTotalAmount;

  @NonNull
  public final TextView tvwTotalAmountContent;

  @NonNull
  public final TextView tvwTotalAmountTitle;

  @NonNull
  public final TextView tvwTranDateTimeContent;

  @NonNull
  public final TextView tvwTranDateTimeTitle;

  @NonNull
  public final TextView tvwVatContent;

  @NonNull
  public final TextView tvwVatTitle;

  public ActivityReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull View border1,
      @NonNull View border2, @NonNull View border3, @NonNull Button btnClose,
      @NonNull ConstraintLayout btnLayout, @NonNull Button btnRequestReceipt,
      @NonNull ScrollView reciptLayout, @NonNull TextView tvwAmountContent,
      @NonNull TextView tvwAmountTitle, @NonNull TextView tvwApprovalNumContent,
      @NonNull TextView tvwApprovalNumTitle, @NonNull TextView tvwCardType,
      @NonNull TextView tvwInstallmentContent, @NonNull TextView tvwInstallmentTitle,
      @NonNull TextView tvwShopAddressContent, @NonNull TextView tvwShopAddressTitle,
      @NonNull TextView tvwShopBizNumContent, @NonNull TextView tvwShopBizNumTitle,
      @NonNull TextView tvwShopNameContent, @NonNull TextView tvwShopNameTitle,
      @NonNull TextView tvwShopOwnerNameContent, @NonNull TextView tvwShopOwnerNameTitle,
      @NonNull TextView tvwShopPhoneNumContent, @NonNull TextView tvwShopPhoneNumTitle,
      @NonNull TextView tvwTaxfreeContent, @NonNull TextView tvwTaxfreeTitle,
      @NonNull TextView tvwTopShopName, @NonNull TextView tvwTopTotalAmount,
      @NonNull TextView tvwTotalAmountContent, @NonNull TextView tvwTotalAmountTitle,
      @NonNull TextView tvwTranDateTimeContent, @NonNull TextView tvwTranDateTimeTitle,
      @NonNull TextView tvwVatContent, @NonNull TextView tvwVatTitle) {
    this.rootView = rootView;
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.btnClose = btnClose;
    this.btnLayout = btnLayout;
    this.btnRequestReceipt = btnRequestReceipt;
    this.reciptLayout = reciptLayout;
    this.tvwAmountContent = tvwAmountContent;
    this.tvwAmountTitle = tvwAmountTitle;
    this.tvwApprovalNumContent = tvwApprovalNumContent;
    this.tvwApprovalNumTitle = tvwApprovalNumTitle;
    this.tvwCardType = tvwCardType;
    this.tvwInstallmentContent = tvwInstallmentContent;
    this.tvwInstallmentTitle = tvwInstallmentTitle;
    this.tvwShopAddressContent = tvwShopAddressContent;
    this.tvwShopAddressTitle = tvwShopAddressTitle;
    this.tvwShopBizNumContent = tvwShopBizNumContent;
    this.tvwShopBizNumTitle = tvwShopBizNumTitle;
    this.tvwShopNameContent = tvwShopNameContent;
    this.tvwShopNameTitle = tvwShopNameTitle;
    this.tvwShopOwnerNameContent = tvwShopOwnerNameContent;
    this.tvwShopOwnerNameTitle = tvwShopOwnerNameTitle;
    this.tvwShopPhoneNumContent = tvwShopPhoneNumContent;
    this.tvwShopPhoneNumTitle = tvwShopPhoneNumTitle;
    this.tvwTaxfreeContent = tvwTaxfreeContent;
    this.tvwTaxfreeTitle = tvwTaxfreeTitle;
    this.tvwTopShopName = tvwTopShopName;
    this.tvwTopTotalAmount = tvwTopTotalAmount;
    this.tvwTotalAmountContent = tvwTotalAmountContent;
    this.tvwTotalAmountTitle = tvwTotalAmountTitle;
    this.tvwTranDateTimeContent = tvwTranDateTimeContent;
    this.tvwTranDateTimeTitle = tvwTranDateTimeTitle;
    this.tvwVatContent = tvwVatContent;
    this.tvwVatTitle = tvwVatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction and never inflates again, so repeated calls give the
    // same instance.
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to resolve the root's layout_*
    // attributes against and ignores them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. The non-null
    // parent still supplies the root's layout params, and inflate then returns the inflated view
    // itself rather than the parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    // Attaching is done by hand after inflating. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs, so a bind failure leaves it in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Any null lookup breaks out of this block, skipping the return and falling through to the
    // throw below; leaving the block normally is impossible because it ends in a return.
    missingId: {
      // Each ID is assigned to id before its lookup, so the order of these steps decides which ID
      // is reported. For example, if both border2 and btn_close are absent, border2 is checked
      // first and is the one named in the exception.
      id = R.id.border1;
      // findChildViewById searches the views under rootView and does not match rootView's own ID.
      // Its generic result is cast to the declared variable type, so a view with the right ID but
      // the wrong class fails with a ClassCastException rather than being reported as missing.
      View border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      View border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.border3;
      View border3 = ViewBindings.findChildViewById(rootView, id);
      if (border3 == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // Same pattern as the border lookups, but typed as Button; a non-Button view under btn_close
      // would fail the cast here.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_request_receipt;
      Button btnRequestReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestReceipt == null) {
        break missingId;
      }

      id = R.id.recipt_layout;
      // Looked up by R.id.recipt_layout; renaming that ID in the layout resource without changing
      // this line would make every bind fail at this step.
      ScrollView reciptLayout = ViewBindings.findChildViewById(rootView, id);
      if (reciptLayout == null) {
        break missingId;
      }

      id = R.id.tvw_amount_content;
      TextView tvwAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwAmountContent == null) {
        break missingId;
      }

      id = R.id.tvw_amount_title;
      TextView tvwAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvw_approval_num_content;
      TextView tvwApprovalNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwApprovalNumContent == null) {
        break missingId;
      }

      id = R.id.tvw_approval_num_title;
      TextView tvwApprovalNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwApprovalNumTitle == null) {
        break missingId;
      }

      id = R.id.tvw_card_type;
      TextView tvwCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvwCardType == null) {
        break missingId;
      }

      id = R.id.tvw_installment_content;
      TextView tvwInstallmentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwInstallmentContent == null) {
        break missingId;
      }

      id = R.id.tvw_installment_title;
      TextView tvwInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.tvw_shop_address_content;
      TextView tvwShopAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopAddressContent == null) {
        break missingId;
      }

      id = R.id.tvw_shop_address_title;
      TextView tvwShopAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvw_shop_biz_num_content;
      TextView tvwShopBizNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopBizNumContent == null) {
        break missingId;
      }

      id = R.id.tvw_shop_biz_num_title;
      TextView tvwShopBizNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopBizNumTitle == null) {
        break missingId;
      }

      id = R.id.tvw_shop_name_content;
      TextView tvwShopNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopNameContent == null) {
        break missingId;
      }

      id = R.id.tvw_shop_name_title;
      TextView tvwShopNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopNameTitle == null) {
        break missingId;
      }

      id = R.id.tvw_shop_owner_name_content;
      TextView tvwShopOwnerNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopOwnerNameContent == null) {
        break missingId;
      }

      id = R.id.tvw_shop_owner_name_title;
      TextView tvwShopOwnerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopOwnerNameTitle == null) {
        break missingId;
      }

      id = R.id.tvw_shop_phone_num_content;
      TextView tvwShopPhoneNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopPhoneNumContent == null) {
        break missingId;
      }

      id = R.id.tvw_shop_phone_num_title;
      TextView tvwShopPhoneNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopPhoneNumTitle == null) {
        break missingId;
      }

      id = R.id.tvw_taxfree_content;
      TextView tvwTaxfreeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwTaxfreeContent == null) {
        break missingId;
      }

      id = R.id.tvw_taxfree_title;
      TextView tvwTaxfreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTaxfreeTitle == null) {
        break missingId;
      }

      id = R.id.tvw_top_shop_name;
      TextView tvwTopShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvwTopShopName == null) {
        break missingId;
      }

      id = R.id.tvw_top_total_amount;
      TextView tvwTopTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwTopTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvw_total_amount_content;
      TextView tvwTotalAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalAmountContent == null) {
        break missingId;
      }

      id = R.id.tvw_total_amount_title;
      TextView tvwTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvw_tran_date_time_content;
      TextView tvwTranDateTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwTranDateTimeContent == null) {
        break missingId;
      }

      id = R.id.tvw_tran_date_time_title;
      TextView tvwTranDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTranDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvw_vat_content;
      TextView tvwVatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwVatContent == null) {
        break missingId;
      }

      id = R.id.tvw_vat_title;
      // Last check in the chain; only if this lookup is also non-null does control reach the
      // constructor call below.
      TextView tvwVatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwVatTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a root that is not a
      // ConstraintLayout throws a ClassCastException here, not the missing-view exception.
      return new ActivityReceiptBinding((ConstraintLayout) rootView, border1, border2, border3,
          btnClose, btnLayout, btnRequestReceipt, reciptLayout, tvwAmountContent, tvwAmountTitle,
          tvwApprovalNumContent, tvwApprovalNumTitle, tvwCardType, tvwInstallmentContent,
          tvwInstallmentTitle, tvwShopAddressContent, tvwShopAddressTitle, tvwShopBizNumContent,
          tvwShopBizNumTitle, tvwShopNameContent, tvwShopNameTitle, tvwShopOwnerNameContent,
          tvwShopOwnerNameTitle, tvwShopPhoneNumContent, tvwShopPhoneNumTitle, tvwTaxfreeContent,
          tvwTaxfreeTitle, tvwTopShopName, tvwTopTotalAmount, tvwTotalAmountContent,
          tvwTotalAmountTitle, tvwTranDateTimeContent, tvwTranDateTimeTitle, tvwVatContent,
          tvwVatTitle);
    }
    // Converts the numeric ID to its full resource name, e.g. a layout lacking btn_close is
    // reported as "melneren.shopuser.mobileapp:id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent required view ends here, and no partially filled binding is ever returned. The
    // resource name comes from rootView's Resources, so id must be a valid resource ID for that
    // context.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
