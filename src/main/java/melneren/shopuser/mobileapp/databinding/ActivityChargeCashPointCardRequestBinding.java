/*
 * Binds the activity_charge_cash_point_card_request layout to typed fields. inflate builds the
 * view tree and passes its root to bind, which looks up the border view and the WebView and keeps
 * them with the root in one object, so callers reach the WebView as wvwView and show getRoot.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivityChargeCashPointCardRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final WebView wvwView;

  public ActivityChargeCashPointCardRequestBinding(@NonNull LinearLayout rootView,
      @NonNull View border, @NonNull WebView wvwView) {
    this.rootView = rootView;
    this.border = border;
    this.wvwView = wvwView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeCashPointCardRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeCashPointCardRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so parent only lends layout parameters; addView
    // then attaches, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charge_cash_point_card_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeCashPointCardRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.wvw_view;
      WebView wvwView = ViewBindings.findChildViewById(rootView, id);
      if (wvwView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityChargeCashPointCardRequestBinding((LinearLayout) rootView, border,
          wvwView);
    }
    // Example: with border present but wvw_view absent, id still holds R.id.wvw_view and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
