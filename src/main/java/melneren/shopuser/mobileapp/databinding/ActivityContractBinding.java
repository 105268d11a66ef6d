/*
 * Binds the activity_contract layout to typed fields. inflate builds the tree, and bind finds 21
 * views under the root by id, in a fixed order, before wrapping them with the root. The fields
 * cover a checkbox, an OK button, a ConstraintLayout container, a border view and 17 text views. A
 * missing view stops bind at once with a NullPointerException naming it, so a returned binding has
 * every field non-null. getRoot returns the LinearLayout top view for use as the content view.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivityContractBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind casts the given root to LinearLayout, so the layout must
   * start with one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bizAddr;

  @NonNull
  public final AppCompatTextView bizCeoName;

  @NonNull
  public final AppCompatTextView bizEmail;

  @NonNull
  public final AppCompatTextView bizName;

  @NonNull
  public final AppCompatTextView bizNum;

  @NonNull
  public final View border;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView contractContent;

  /**
   * contract_date is bound as AppCompatTextView while contractDate2 below is a plain TextView;
   * each field type must match the widget the layout declares for that id, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView contractDate;

  @NonNull
  public final TextView contractDate2;

  @NonNull
  public final AppCompatTextView labelAccountNumber;

  @NonNull
  public final AppCompatTextView labelBankName;

  @NonNull
  public final AppCompatTextView labelCompanyName;

  @NonNull
  public final AppCompatTextView labelContractDate;

  @NonNull
  public final AppCompatTextView labelDriverName;

  @NonNull
  public final AppCompatTextView labelPhoneNumber;

  @NonNull
  public final AppCompatTextView labelSocialNumber;

  @NonNull
  public final ConstraintLayout layoutContractInfo;

  @NonNull
  public final TextView restrictDocument;

  @NonNull
  public final AppCompatTextView telNum;

  /**
   * Arguments come in field order, the order bind passes them; 14 of them are AppCompatTextView,
   * so swapping two still compiles but leaves fields pointing at the wrong views.
   */
  public ActivityContractBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bizAddr, @NonNull AppCompatTextView bizCeoName,
      @NonNull AppCompatTextView bizEmail, @NonNull AppCompatTextView bizName,
      @NonNull AppCompatTextView bizNum, @NonNull View border, @NonNull Button btnOk,
      @NonNull CheckBox cbAgreement, @NonNull TextView contractContent,
      @NonNull AppCompatTextView contractDate, @NonNull TextView contractDate2,
      @NonNull AppCompatTextView labelAccountNumber, @NonNull AppCompatTextView labelBankName,
      @NonNull AppCompatTextView labelCompanyName, @NonNull AppCompatTextView labelContractDate,
      @NonNull AppCompatTextView labelDriverName, @NonNull AppCompatTextView labelPhoneNumber,
      @NonNull AppCompatTextView labelSocialNumber, @NonNull ConstraintLayout layoutContractInfo,
      @NonNull TextView restrictDocument, @NonNull AppCompatTextView telNum) {
    this.rootView = rootView;
    this.bizAddr = bizAddr;
    this.bizCeoName = bizCeoName;
    this.bizEmail = bizEmail;
    this.bizName = bizName;
    this.bizNum = bizNum;
    this.border = border;
    this.btnOk = btnOk;
    this.cbAgreement = cbAgreement;
    this.contractContent = contractContent;
    this.contractDate = contractDate;
    this.contractDate2 = contractDate2;
    this.labelAccountNumber = labelAccountNumber;
    this.labelBankName = labelBankName;
    this.labelCompanyName = labelCompanyName;
    this.labelContractDate = labelContractDate;
    this.labelDriverName = labelDriverName;
    this.labelPhoneNumber = labelPhoneNumber;
    this.labelSocialNumber = labelSocialNumber;
    this.layoutContractInfo = layoutContractInfo;
    this.restrictDocument = restrictDocument;
    this.telNum = telNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then, if asked, attaches with addView, so parent serves only for
    // layout parameters unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.activity_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup; a break leaves it on the first id that was not found,
    // and later ids are never checked.
    missingId: {
      id = R.id.biz_addr;
      AppCompatTextView bizAddr = ViewBindings.findChildViewById(rootView, id);
      if (bizAddr == null) {
        break missingId;
      }

      id = R.id.biz_ceo_name;
      AppCompatTextView bizCeoName = ViewBindings.findChildViewById(rootView, id);
      if (bizCeoName == null) {
        break missingId;
      }

      id = R.id.biz_email;
      AppCompatTextView bizEmail = ViewBindings.findChildViewById(rootView, id);
      if (bizEmail == null) {
        break missingId;
      }

      id = R.id.biz_name;
      AppCompatTextView bizName = ViewBindings.findChildViewById(rootView, id);
      if (bizName == null) {
        break missingId;
      }

      id = R.id.biz_num;
      AppCompatTextView bizNum = ViewBindings.findChildViewById(rootView, id);
      if (bizNum == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Ids in this layout mix camelCase and snake_case, as cbAgreement and contract_date show;
      // each must match the layout's id exactly, or that lookup returns null and bind throws.
      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.contractContent;
      TextView contractContent = ViewBindings.findChildViewById(rootView, id);
      if (contractContent == null) {
        break missingId;
      }

      id = R.id.contract_date;
      AppCompatTextView contractDate = ViewBindings.findChildViewById(rootView, id);
      if (contractDate == null) {
        break missingId;
      }

      id = R.id.contractDate2;
      TextView contractDate2 = ViewBindings.findChildViewById(rootView, id);
      if (contractDate2 == null) {
        break missingId;
      }

      id = R.id.labelAccountNumber;
      AppCompatTextView labelAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelAccountNumber == null) {
        break missingId;
      }

      id = R.id.labelBankName;
      AppCompatTextView labelBankName = ViewBindings.findChildViewById(rootView, id);
      if (labelBankName == null) {
        break missingId;
      }

      id = R.id.labelCompanyName;
      AppCompatTextView labelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (labelCompanyName == null) {
        break missingId;
      }

      id = R.id.labelContractDate;
      AppCompatTextView labelContractDate = ViewBindings.findChildViewById(rootView, id);
      if (labelContractDate == null) {
        break missingId;
      }

      id = R.id.labelDriverName;
      AppCompatTextView labelDriverName = ViewBindings.findChildViewById(rootView, id);
      if (labelDriverName == null) {
        break missingId;
      }

      id = R.id.labelPhoneNumber;
      AppCompatTextView labelPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelPhoneNumber == null) {
        break missingId;
      }

      id = R.id.labelSocialNumber;
      AppCompatTextView labelSocialNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelSocialNumber == null) {
        break missingId;
      }

      id = R.id.layoutContractInfo;
      // Bound as a ConstraintLayout; a view with this id of another type makes the assignment
      // throw ClassCastException rather than the missing-view error.
      ConstraintLayout layoutContractInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractInfo == null) {
        break missingId;
      }

      id = R.id.restrictDocument;
      TextView restrictDocument = ViewBindings.findChildViewById(rootView, id);
      if (restrictDocument == null) {
        break missingId;
      }

      id = R.id.tel_num;
      AppCompatTextView telNum = ViewBindings.findChildViewById(rootView, id);
      if (telNum == null) {
        break missingId;
      }

      // Reached only after all 21 lookups found a view; the LinearLayout cast is the last check.
      return new ActivityContractBinding((LinearLayout) rootView, bizAddr, bizCeoName, bizEmail,
          bizName, bizNum, border, btnOk, cbAgreement, contractContent, contractDate,
          contractDate2, labelAccountNumber, labelBankName, labelCompanyName, labelContractDate,
          labelDriverName, labelPhoneNumber, labelSocialNumber, layoutContractInfo,
          restrictDocument, telNum);
    }
    // Example: with every view but tel_num present, all 20 earlier checks pass, id ends as
    // R.id.tel_num, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching other exception types will not intercept
    // a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
