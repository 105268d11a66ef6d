/*
 * Binds the fragment_main_menu layout: a LinearLayout root holding a GridView with id gvw_menu.
 * inflate creates the tree, and bind looks up the grid, returning the binding or throwing a
 * NullPointerException with the id's name when the grid is missing.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class FragmentMainMenuBinding implements ViewBinding {

  @NonNull public final GridView gvwMenu;

  public final LinearLayout root;

  /**
   * Keeps both references as passed; nothing ties gvwMenu to rootView except the lookup done in
   * bind.
   */
  public FragmentMainMenuBinding(@NonNull LinearLayout rootView, @NonNull GridView gvwMenu) {
    this.root = rootView;
    this.gvwMenu = gvwMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the LinearLayout root is what reaches bind and its cast.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // id keeps the looked-up view id so a missing view can be reported.
    int id;
    // Only gvw_menu is required, so a failed lookup always reports that id.
    missingId: {
      id = R.id.gvw_menu;
      GridView gvwMenu = ViewBindings.findChildViewById(rootView, id);
      if (gvwMenu == null) {
        break missingId;
      }

      return new FragmentMainMenuBinding((LinearLayout) rootView, gvwMenu);
    }
    // getResourceName gives the full package:id/gvw_menu name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
