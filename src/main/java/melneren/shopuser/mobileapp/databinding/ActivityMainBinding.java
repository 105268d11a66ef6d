/*
 * Wraps the activity_main layout and exposes two LinearLayouts, a ViewPager, a SpeedDialView, a
 * TabLayout and three TextViews as final fields on a CoordinatorLayout root. Both inflate methods
 * end in bind, which resolves each child by ID in a fixed order. It builds the object only after
 * all eight children are found, and otherwise reports the first missing ID in a
 * NullPointerException. No nested binding is involved.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.leinardi.android.speeddial.SpeedDialView;

import melneren.shopuser.mobileapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout layFabViewMenu;

  @NonNull
  public final LinearLayout layMainNotify;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SpeedDialView speedDialViewMenu;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvwMainCallState;

  @NonNull
  public final TextView tvwMainCallStateMsg;

  @NonNull
  public final TextView tvwShopInfo;

  /**
   * Assigns the arguments unchecked; bind is the path that guarantees none is null.
   */
  public ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout layFabViewMenu, @NonNull LinearLayout layMainNotify,
      @NonNull ViewPager pager, @NonNull SpeedDialView speedDialViewMenu, @NonNull TabLayout tabs,
      @NonNull TextView tvwMainCallState, @NonNull TextView tvwMainCallStateMsg,
      @NonNull TextView tvwShopInfo) {
    this.rootView = rootView;
    this.layFabViewMenu = layFabViewMenu;
    this.layMainNotify = layMainNotify;
    this.pager = pager;
    this.speedDialViewMenu = speedDialViewMenu;
    this.tabs = tabs;
    this.tvwMainCallState = tvwMainCallState;
    this.tvwMainCallStateMsg = tvwMainCallStateMsg;
    this.tvwShopInfo = tvwShopInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attaching is requested, the root is added by hand, so a
    // null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws once root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookup order decides the reported ID: if pager and tabs are both missing, the message names
    // pager because it is checked earlier.
    missingId: {
      id = R.id.lay_fab_view_menu;
      LinearLayout layFabViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (layFabViewMenu == null) {
        break missingId;
      }

      id = R.id.lay_main_notify;
      LinearLayout layMainNotify = ViewBindings.findChildViewById(rootView, id);
      if (layMainNotify == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.speed_dial_view_menu;
      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      SpeedDialView speedDialViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (speedDialViewMenu == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvw_main_call_state;
      TextView tvwMainCallState = ViewBindings.findChildViewById(rootView, id);
      if (tvwMainCallState == null) {
        break missingId;
      }

      id = R.id.tvw_main_call_state_msg;
      TextView tvwMainCallStateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvwMainCallStateMsg == null) {
        break missingId;
      }

      id = R.id.tvw_shop_info;
      TextView tvwShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopInfo == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException if the layout root is of
      // another type.
      return new ActivityMainBinding((CoordinatorLayout) rootView, layFabViewMenu, layMainNotify,
          pager, speedDialViewMenu, tabs, tvwMainCallState, tvwMainCallStateMsg, tvwShopInfo);
    }
    // Reached only through a break; getResourceName expands id to its full package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
