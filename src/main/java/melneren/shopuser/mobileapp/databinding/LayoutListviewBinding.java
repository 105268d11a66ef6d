/*
 * Turns the layout_listview resource into a typed handle: inflate builds the view tree and passes
 * its root to bind, which finds the ListView under that root and stores it with the root in final
 * fields. Callers can instead bind a view they inflated elsewhere. Either path ends in the same
 * lookup, so a layout missing lvw_item fails the same way.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class LayoutListviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView lvwItem;

  public LayoutListviewBinding(@NonNull LinearLayout rootView, @NonNull ListView lvwItem) {
    this.rootView = rootView;
    this.lvwItem = lvwItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached, so the
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lvw_item;
      ListView lvwItem = ViewBindings.findChildViewById(rootView, id);
      if (lvwItem == null) {
        break missingId;
      }

      return new LayoutListviewBinding((LinearLayout) rootView, lvwItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
