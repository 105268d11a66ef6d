/*
 * Wraps the layout_webview layout, whose root is a LinearLayout, and gives typed access to its
 * WebView. inflate never lets the inflater attach the view; it adds the root to the parent itself
 * only when asked, then calls bind. bind finds the WebView by id and throws a NullPointerException
 * naming that id if it is absent.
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

public final class LayoutWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView wvwView;

  public LayoutWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView wvwView) {
    this.rootView = rootView;
    this.wvwView = wvwView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, and when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path below, which reports
    // the id held in id at that moment.
    missingId: {
      id = R.id.wvw_view;
      WebView wvwView = ViewBindings.findChildViewById(rootView, id);
      if (wvwView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new LayoutWebviewBinding((LinearLayout) rootView, wvwView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
