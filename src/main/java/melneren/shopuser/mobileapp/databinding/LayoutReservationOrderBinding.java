/*
 * Maps the layout_reservation_order resource to a binding with its LinearLayout root and the
 * single tvwTime TextView. inflate builds the tree and delegates to bind, which also works on a
 * view inflated elsewhere. bind either returns a complete binding or throws, never a partial one.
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

public final class LayoutReservationOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvwTime;

  public LayoutReservationOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwTime) {
    this.rootView = rootView;
    this.tvwTime = tvwTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReservationOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached and its layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReservationOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reservation_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReservationOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvw_time;
      // A view with this id that is not a TextView fails with ClassCastException at this
      // assignment instead of producing the missing-view message.
      TextView tvwTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwTime == null) {
        break missingId;
      }

      return new LayoutReservationOrderBinding((LinearLayout) rootView, tvwTime);
    }
    // The name is the full resource name, such as melneren.shopuser.mobileapp:id/tvw_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
