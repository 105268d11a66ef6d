/*
 * Wraps the activity_delivery_memo layout in final fields for two MaterialButtons, a
 * TextInputLayout, a CardView, a RecyclerView, a TextView and the nested toolbar binding. Both
 * inflate methods end in bind, which looks up each child in a fixed order. bind builds the object
 * only when all of them are present, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import melneren.shopuser.mobileapp.R;

public final class ActivityDeliveryMemoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditMode;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextInputLayout layoutEditMemo;

  /**
   * The CardView that bind finds under R.id.layout_meno_list.
   */
  @NonNull
  public final CardView layoutMenoList;

  @NonNull
  public final RecyclerView listMemo;

  @NonNull
  public final TextView msgEmptyMemo;

  /**
   * Unlike the other members, exposed as a LayoutToolbarSubBinding that bind builds from the view
   * under R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarSubBinding toolbar;

  public ActivityDeliveryMemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEditMode, @NonNull MaterialButton btnOk,
      @NonNull TextInputLayout layoutEditMemo, @NonNull CardView layoutMenoList,
      @NonNull RecyclerView listMemo, @NonNull TextView msgEmptyMemo,
      @NonNull LayoutToolbarSubBinding toolbar) {
    this.rootView = rootView;
    this.btnEditMode = btnEditMode;
    this.btnOk = btnOk;
    this.layoutEditMemo = layoutEditMemo;
    this.layoutMenoList = layoutMenoList;
    this.listMemo = listMemo;
    this.msgEmptyMemo = msgEmptyMemo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by hand
    // below, and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_delivery_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryMemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookup order decides the reported ID: if btn_ok and list_memo are both missing, the
    // exception names btn_ok because it is checked first.
    missingId: {
      id = R.id.btn_edit_mode;
      MaterialButton btnEditMode = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMode == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_edit_memo;
      TextInputLayout layoutEditMemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditMemo == null) {
        break missingId;
      }

      id = R.id.layout_meno_list;
      CardView layoutMenoList = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenoList == null) {
        break missingId;
      }

      id = R.id.list_memo;
      RecyclerView listMemo = ViewBindings.findChildViewById(rootView, id);
      if (listMemo == null) {
        break missingId;
      }

      id = R.id.msg_empty_memo;
      TextView msgEmptyMemo = ViewBindings.findChildViewById(rootView, id);
      if (msgEmptyMemo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only the nested binding uses it; it is wrapped as the last
      // step before construction.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarSubBinding binding_toolbar = LayoutToolbarSubBinding.bind(toolbar);

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new ActivityDeliveryMemoBinding((ConstraintLayout) rootView, btnEditMode, btnOk,
          layoutEditMemo, layoutMenoList, listMemo, msgEmptyMemo, binding_toolbar);
    }
    // Only reached through a break, with id still holding the failed lookup's ID, which
    // getResourceName expands to its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
