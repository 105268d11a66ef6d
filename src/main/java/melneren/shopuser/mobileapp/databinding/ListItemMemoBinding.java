/*
 * Binds the list_item_memo layout: a MaterialCardView root holding a delete ImageButton and a memo
 * TextView. The inflate methods inflate without attaching, optionally add the card to a parent,
 * and then call bind. bind resolves both children in a fixed order, and the first one that is
 * missing ends the attempt with a NullPointerException naming it.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import melneren.shopuser.mobileapp.R;

public final class ListItemMemoBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView viewMemo;

  public ListItemMemoBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnDelete,
      @NonNull TextView viewMemo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.viewMemo = viewMemo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached and added only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      // The delete button is checked first, so if both views are absent the error names
      // btn_delete.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.view_memo;
      // Reaching this lookup means the button was found; if view_memo is missing, id now holds
      // R.id.view_memo and the message names it.
      TextView viewMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewMemo == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException.
      return new ListItemMemoBinding((MaterialCardView) rootView, btnDelete, viewMemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
