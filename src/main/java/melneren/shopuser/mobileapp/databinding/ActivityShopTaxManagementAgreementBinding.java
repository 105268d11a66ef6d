/*
 * Binds the activity_shop_tax_management_agreement layout to four typed views under a LinearLayout
 * root: two buttons, a plain view and a web view. inflate creates the tree from the layout
 * resource and hands it to bind. bind checks the four ids in order and either returns the binding
 * or throws a NullPointerException naming the first missing id.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivityShopTaxManagementAgreementBinding implements ViewBinding {

  @NonNull public final Button agreeButton;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull public final View border;

  @NonNull public final Button denyButton;

  /**
   * The WebView must be present in the layout; its absence is reported the same way as a missing
   * button.
   */
  @NonNull public final WebView wvwView;

  public final LinearLayout root;

  public ActivityShopTaxManagementAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull Button agreeButton, @NonNull View border, @NonNull Button denyButton,
      @NonNull WebView wvwView) {
    this.root = rootView;
    this.agreeButton = agreeButton;
    this.border = border;
    this.denyButton = denyButton;
    this.wvwView = wvwView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityShopTaxManagementAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopTaxManagementAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params at this point, because attachToRoot is
    // false; attaching happens in the next step on request.
    View root = inflater.inflate(R.layout.activity_shop_tax_management_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopTaxManagementAgreementBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // If agreeButton is missing, id still holds R.id.agreeButton at the break, so border,
    // denyButton and wvw_view are never searched.
    missingId: {
      id = R.id.agreeButton;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.denyButton;
      Button denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.wvw_view;
      WebView wvwView = ViewBindings.findChildViewById(rootView, id);
      if (wvwView == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root element; another root type raises a
      // ClassCastException.
      return new ActivityShopTaxManagementAgreementBinding((LinearLayout) rootView, agreeButton,
          border, denyButton, wvwView);
    }
    // Runs only after a break; the name of the failing id is appended to the fixed prefix with
    // concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
