/*
 * Gives typed access to a TabLayout, a ViewPager and two divider views in
 * R.layout.activity_cash_point_request, whose root is a RelativeLayout. inflate creates the layout
 * without attaching it, adds it to parent only when asked, and then calls bind. bind looks up each
 * id in turn and throws a NullPointerException that names the first one that is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import melneren.shopuser.mobileapp.R;

public final class ActivityCashPointRequestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final View border2;

  /**
   * Typed as the androidx ViewPager, so the view with id pager must be of that class or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  public ActivityCashPointRequestBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull View border2, @NonNull ViewPager pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.border = border;
    this.border2 = border2;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashPointRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashPointRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout root rather than parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_cash_point_request, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashPointRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // border2 has its own id, so it is looked up separately from border and can be missing on
      // its own.
      id = R.id.border2;
      View border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a RelativeLayout.
      return new ActivityCashPointRequestBinding((RelativeLayout) rootView, border, border2, pager,
          tabs);
    }
    // Reports the first id in lookup order that was not found, so a layout with neither pager nor
    // tabs names pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
