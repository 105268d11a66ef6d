/*
 * Binds the list_item_key_value layout, exposing its LinearLayout root twice, as rootView and as
 * layoutListItem, together with one value TextView. The inflate paths always end in bind, which
 * attaches to a parent only on request and throws a NullPointerException naming the id when the
 * value view is missing.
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

public final class ListItemKeyValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutListItem;

  @NonNull
  public final TextView tvwValue;

  public ListItemKeyValueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutListItem, @NonNull TextView tvwValue) {
    this.rootView = rootView;
    this.layoutListItem = layoutListItem;
    this.tvwValue = tvwValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned root equal to the inflated
    // layout in both cases.
    View root = inflater.inflate(R.layout.list_item_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemKeyValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutListItem is the root itself and not a child lookup, so both fields refer to the same
      // LinearLayout and a non-LinearLayout root throws ClassCastException here.
      LinearLayout layoutListItem = (LinearLayout) rootView;

      id = R.id.tvw_value;
      // Only the value view is looked up; a null result sets up the error path with id still equal
      // to R.id.tvw_value.
      TextView tvwValue = ViewBindings.findChildViewById(rootView, id);
      if (tvwValue == null) {
        break missingId;
      }

      return new ListItemKeyValueBinding((LinearLayout) rootView, layoutListItem, tvwValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource that was being searched for when the lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
