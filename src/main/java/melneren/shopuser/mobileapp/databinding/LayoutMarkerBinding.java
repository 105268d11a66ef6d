/*
 * Binds the layout_marker resource, whose FrameLayout root holds an ImageView and a TextView, to
 * final fields. Both inflate overloads end in bind, which finds the two children by id and casts
 * the root; a view inflated elsewhere can be passed to bind directly.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class LayoutMarkerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivwMarker;

  @NonNull
  public final TextView tvwMarker;

  public LayoutMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivwMarker,
      @NonNull TextView tvwMarker) {
    this.rootView = rootView;
    this.ivwMarker = ivwMarker;
    this.tvwMarker = tvwMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from a parent; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivw_marker;
      // The lookup's return type follows the variable, so a view with this id that is not an
      // ImageView throws ClassCastException here rather than breaking out.
      ImageView ivwMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivwMarker == null) {
        break missingId;
      }

      id = R.id.tvw_marker;
      TextView tvwMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvwMarker == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; another root type throws ClassCastException, but
      // only after both children were found.
      return new LayoutMarkerBinding((FrameLayout) rootView, ivwMarker, tvwMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
