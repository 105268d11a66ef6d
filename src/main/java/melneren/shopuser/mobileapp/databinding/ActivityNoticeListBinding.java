/*
 * Builds typed references to the views of the activity_notice_list layout: a border View and a
 * CustomRecyclerView. The inflate overloads create the tree and pass its root to bind, which
 * requires both children and a RelativeLayout root.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;

public final class ActivityNoticeListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  /**
   * Typed as the app's own CustomRecyclerView, so the recycler_view element in the layout must be
   * that class for the lookup's result to fit this field.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  public ActivityNoticeListBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull CustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.border = border;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams, never attaches here; attaching happens just below, and
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the RelativeLayout cast is the last point where
      // binding can fail.
      return new ActivityNoticeListBinding((RelativeLayout) rootView, border, recyclerView);
    }
    // id still holds whichever of border or recycler_view was missing, and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
