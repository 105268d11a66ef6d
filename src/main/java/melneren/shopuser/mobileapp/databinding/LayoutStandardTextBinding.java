/*
 * Binds the layout_standard_text resource, a LinearLayout with one GridView, gvwStandardText, to
 * final fields. inflate builds the tree and passes the root to bind, which finds the grid by id.
 * If the grid is absent it throws with its resource name; otherwise it wraps the root and grid
 * together.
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

public final class LayoutStandardTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView gvwStandardText;

  public LayoutStandardTextBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvwStandardText) {
    this.rootView = rootView;
    this.gvwStandardText = gvwStandardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandardTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached root with no parent layout params; placing it is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets layout params come from it while addView below
    // does the attaching, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_standard_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandardTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gvw_standard_text;
      GridView gvwStandardText = ViewBindings.findChildViewById(rootView, id);
      if (gvwStandardText == null) {
        break missingId;
      }

      return new LayoutStandardTextBinding((LinearLayout) rootView, gvwStandardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
