/*
 * Binds the list_item_quick_menu layout: a LinearLayout root that holds one CheckBox. inflate
 * inflates without attaching, adds the root to the parent only when asked, and hands off to bind.
 * bind finds the CheckBox by id and throws a NullPointerException naming that id if it is missing.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ListItemQuickMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox chkQuickMenuItem;

  public ListItemQuickMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkQuickMenuItem) {
    this.rootView = rootView;
    this.chkQuickMenuItem = chkQuickMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the layout's root; attaching then depends
    // only on the flag below, and passing true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.list_item_quick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuickMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chk_quick_menu_item;
      // The id must belong to a CheckBox below the root; a view of another class with this id
      // fails the assignment with ClassCastException.
      CheckBox chkQuickMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (chkQuickMenuItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemQuickMenuBinding((LinearLayout) rootView, chkQuickMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The only id that can appear in this message is chk_quick_menu_item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
