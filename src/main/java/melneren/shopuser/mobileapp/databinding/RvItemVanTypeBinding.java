/*
 * Binds a single-choice row: inflate builds rv_item_van_type and bind finds one RadioButton,
 * rab_value, under the LinearLayout root.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class RvItemVanTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rabValue;

  public RvItemVanTypeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rabValue) {
    this.rootView = rootView;
    this.rabValue = rabValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemVanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemVanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so that bind gets the inflated row rather than the
    // parent.
    View root = inflater.inflate(R.layout.rv_item_van_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemVanTypeBinding bind(@NonNull View rootView) {
    // With a single view to find, no labeled block is needed; the ID is checked directly and named
    // in the exception if absent.
    RadioButton rabValue = ViewBindings.findChildViewById(rootView, R.id.rab_value);
    if (rabValue == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rab_value);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new RvItemVanTypeBinding((LinearLayout) rootView, rabValue);
  }
}
