/*
 * Wraps the activity_delivery_memo_edit layout: a MaterialButton, a TextInputLayout and the nested
 * toolbar binding, each held in a final field. Both inflate methods finish in bind, which checks
 * the three children in order. If any child is absent, bind throws a NullPointerException naming
 * the first missing ID instead of returning a partly filled object.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import melneren.shopuser.mobileapp.R;

public final class ActivityDeliveryMemoEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputLayout editMemoBody;

  @NonNull
  public final LayoutToolbarSubBinding toolbar;

  public ActivityDeliveryMemoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputLayout editMemoBody,
      @NonNull LayoutToolbarSubBinding toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editMemoBody = editMemoBody;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryMemoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryMemoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, if asked for,
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_memo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryMemoEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Checks run btn_save, edit_memo_body, toolbar; if btn_save and toolbar are both missing, the
    // message names btn_save.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_memo_body;
      TextInputLayout editMemoBody = ViewBindings.findChildViewById(rootView, id);
      if (editMemoBody == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created only after the toolbar view is confirmed non-null.
      LayoutToolbarSubBinding binding_toolbar = LayoutToolbarSubBinding.bind(toolbar);

      // Casting to ConstraintLayout throws ClassCastException if the root is of another type.
      return new ActivityDeliveryMemoEditBinding((ConstraintLayout) rootView, btnSave, editMemoBody,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
