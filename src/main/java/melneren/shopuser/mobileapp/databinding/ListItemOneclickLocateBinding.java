/*
 * Binds the list_item_oneclick_locate layout: a LinearLayout root with three TextViews for a cost,
 * a memo and a name. The inflate overloads inflate without attaching, add the root to a parent if
 * asked, and then call bind. bind resolves the three views in order, and the first one that is
 * missing stops it with a NullPointerException that names its id.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ListItemOneclickLocateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvwLocateCost;

  @NonNull
  public final TextView tvwLocateMemo;

  @NonNull
  public final TextView tvwLocateName;

  public ListItemOneclickLocateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvwLocateCost, @NonNull TextView tvwLocateMemo,
      @NonNull TextView tvwLocateName) {
    this.rootView = rootView;
    this.tvwLocateCost = tvwLocateCost;
    this.tvwLocateMemo = tvwLocateMemo;
    this.tvwLocateName = tvwLocateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOneclickLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOneclickLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only when attachToParent is true, so a null parent is
    // allowed only when it is false.
    View root = inflater.inflate(R.layout.list_item_oneclick_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOneclickLocateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvw_locate_cost;
      // The cost view is resolved first, so a row missing all three views reports tvw_locate_cost.
      TextView tvwLocateCost = ViewBindings.findChildViewById(rootView, id);
      if (tvwLocateCost == null) {
        break missingId;
      }

      id = R.id.tvw_locate_memo;
      // The memo view is resolved second; for example, if cost is present and memo is absent, id
      // holds R.id.tvw_locate_memo when the block is left.
      TextView tvwLocateMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvwLocateMemo == null) {
        break missingId;
      }

      id = R.id.tvw_locate_name;
      // The name view is resolved last, and only a failure here reports tvw_locate_name.
      TextView tvwLocateName = ViewBindings.findChildViewById(rootView, id);
      if (tvwLocateName == null) {
        break missingId;
      }

      // The constructor arguments follow the field order of cost, memo and name, not the layout's
      // ordering.
      return new ListItemOneclickLocateBinding((LinearLayout) rootView, tvwLocateCost,
          tvwLocateMemo, tvwLocateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name is that of the first missing view only; later views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
