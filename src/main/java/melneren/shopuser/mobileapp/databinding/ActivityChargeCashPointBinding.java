/*
 * Binds the views of R.layout.activity_charge_cash_point, whose root is a CoordinatorLayout, into
 * final fields. These include an amount input field, card-charge and close buttons, two titled
 * sections and a ConstraintLayout Group. inflate creates the layout and calls bind, which looks up
 * all ten ids in order. The first missing id aborts the binding with a NullPointerException that
 * carries its resource name. After a successful bind, the fields stay fixed for the life of the
 * binding.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import melneren.shopuser.mobileapp.R;

public final class ActivityChargeCashPointBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout root to be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout accountBody;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final View border;

  @NonNull
  public final Button btnCardCharge;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout cardBody;

  @NonNull
  public final TextView cardTitle;

  /**
   * A Material TextInputEditText; it is still an EditText, so its text is read with getText like
   * any other input field.
   */
  @NonNull
  public final TextInputEditText edtChargeAmount;

  /**
   * A ConstraintLayout Group is itself a View that controls the visibility of the views it
   * references; here it is looked up and stored like any other view.
   */
  @NonNull
  public final Group layoutCardCharge;

  @NonNull
  public final TextView tvwVaccountCharge;

  /**
   * Stores the eleven arguments as given, without checks; only bind guarantees that none of them
   * is null.
   */
  public ActivityChargeCashPointBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accountBody, @NonNull TextView accountTitle, @NonNull View border,
      @NonNull Button btnCardCharge, @NonNull Button btnClose, @NonNull LinearLayout cardBody,
      @NonNull TextView cardTitle, @NonNull TextInputEditText edtChargeAmount,
      @NonNull Group layoutCardCharge, @NonNull TextView tvwVaccountCharge) {
    this.rootView = rootView;
    this.accountBody = accountBody;
    this.accountTitle = accountTitle;
    this.border = border;
    this.btnCardCharge = btnCardCharge;
    this.btnClose = btnClose;
    this.cardBody = cardBody;
    this.cardTitle = cardTitle;
    this.edtChargeAmount = edtChargeAmount;
    this.layoutCardCharge = layoutCardCharge;
    this.tvwVaccountCharge = tvwVaccountCharge;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeCashPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeCashPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; when parent is given, it still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.activity_charge_cash_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeCashPointBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name the view that was
    // missing.
    int id;
    missingId: {
      // The ids are checked in alphabetical order, from account_body to tvw_vaccount_charge, and
      // the first absent one decides which name appears in the error.
      id = R.id.account_body;
      LinearLayout accountBody = ViewBindings.findChildViewById(rootView, id);
      if (accountBody == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_card_charge;
      Button btnCardCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCardCharge == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.card_body;
      LinearLayout cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.edt_charge_amount;
      // The assignment fixes the expected class, so a plain EditText with this id would throw a
      // ClassCastException rather than being accepted.
      TextInputEditText edtChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtChargeAmount == null) {
        break missingId;
      }

      id = R.id.layout_card_charge;
      // Any class other than Group at this id fails the assignment with a ClassCastException.
      Group layoutCardCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardCharge == null) {
        break missingId;
      }

      id = R.id.tvw_vaccount_charge;
      TextView tvwVaccountCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvwVaccountCharge == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned a view, and passes them in the constructor's
      // parameter order.
      return new ActivityChargeCashPointBinding((CoordinatorLayout) rootView, accountBody,
          accountTitle, border, btnCardCharge, btnClose, cardBody, cardTitle, edtChargeAmount,
          layoutCardCharge, tvwVaccountCharge);
    }
    // getResourceName converts the saved id to its name for the message; it runs only when a view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
