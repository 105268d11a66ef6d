/*
 * Wraps a layout made of a FrameLayout root holding one WebView and gives typed access to both.
 * inflate builds the view hierarchy and passes it to bind. bind looks up the WebView by id and, if
 * it is absent, throws a NullPointerException naming that id.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class LayoutIdentityVerifyWebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView identityVerifyWebview;

  public LayoutIdentityVerifyWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull WebView identityVerifyWebview) {
    this.rootView = rootView;
    this.identityVerifyWebview = identityVerifyWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdentityVerifyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdentityVerifyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view manually. This way the parent's
    // layout parameters still apply, and bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_identity_verify_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdentityVerifyWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the error path, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.identity_verify_webview;
      WebView identityVerifyWebview = ViewBindings.findChildViewById(rootView, id);
      if (identityVerifyWebview == null) {
        break missingId;
      }

      // The cast requires the given view to be a FrameLayout; any other type throws
      // ClassCastException.
      return new LayoutIdentityVerifyWebviewBinding((FrameLayout) rootView, identityVerifyWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
