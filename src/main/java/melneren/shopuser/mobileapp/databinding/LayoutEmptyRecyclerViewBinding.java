/*
 * Wraps a layout whose only named view is its own root: inflate loads
 * R.layout.layout_empty_recycler_view and bind wraps the root in the holder without searching for
 * children.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melneren.shopuser.mobileapp.R;

public final class LayoutEmptyRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layEmptyRecyclerView;

  public LayoutEmptyRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layEmptyRecyclerView) {
    this.rootView = rootView;
    this.layEmptyRecyclerView = layEmptyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so that bind receives this layout's root and not the parent; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_empty_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyRecyclerViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against null, and it fails here
    // by name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the view with this id, so both fields hold the same LinearLayout; a root
    // of another type throws ClassCastException here.
    LinearLayout layEmptyRecyclerView = (LinearLayout) rootView;

    return new LayoutEmptyRecyclerViewBinding((LinearLayout) rootView, layEmptyRecyclerView);
  }
}
