/*
 * Binds the list_item_locate layout: a LinearLayout root, also exposed as layoutListItem, and one
 * heading TextView. The inflate overloads inflate without attaching, add the root to a parent on
 * request, and then run bind. bind throws a NullPointerException with the resource name when the
 * heading view is absent.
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

public final class ListItemLocateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutListItem;

  @NonNull
  public final TextView tvwHead;

  public ListItemLocateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutListItem, @NonNull TextView tvwHead) {
    this.rootView = rootView;
    this.layoutListItem = layoutListItem;
    this.tvwHead = tvwHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, addView throws, so callers that attach must supply
    // a parent.
    View root = inflater.inflate(R.layout.list_item_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLocateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as layoutListItem rather than searched for, because findChildViewById
      // looks only below the given view.
      LinearLayout layoutListItem = (LinearLayout) rootView;

      id = R.id.tvw_head;
      // A missing heading leaves id as R.id.tvw_head for the message below.
      TextView tvwHead = ViewBindings.findChildViewById(rootView, id);
      if (tvwHead == null) {
        break missingId;
      }

      return new ListItemLocateBinding((LinearLayout) rootView, layoutListItem, tvwHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
