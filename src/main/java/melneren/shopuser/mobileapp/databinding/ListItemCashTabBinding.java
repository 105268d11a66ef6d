/*
 * Gives typed access to the list_item_cash_tab layout, a FrameLayout root that holds one tab-title
 * TextView. The inflate methods inflate without letting the inflater attach, optionally add the
 * root to the parent, and then delegate to bind. bind fails with a NullPointerException if the
 * title view cannot be found.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ListItemCashTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvwTabTitle;

  public ListItemCashTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvwTabTitle) {
    this.rootView = rootView;
    this.tvwTabTitle = tvwTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCashTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCashTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_cash_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCashTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvw_tab_title;
      // findChildViewById searches below the given view, so the title must be a descendant of the
      // root.
      TextView tvwTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTabTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ListItemCashTabBinding((FrameLayout) rootView, tvwTabTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
