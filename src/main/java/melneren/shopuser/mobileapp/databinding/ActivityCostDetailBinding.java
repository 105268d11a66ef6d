/*
 * Wraps the activity_cost_detail layout so callers reach its views through typed final fields
 * instead of repeated ID lookups. Callers can use either inflate method, both of which end in
 * bind, or call bind on a view tree they already hold. bind looks up each required child in a
 * fixed order and wraps the toolbar view in its own LayoutToolbarSubBinding. It builds the object
 * only once every view is found, and otherwise throws a NullPointerException naming the first
 * missing ID. The fields never change after construction, so one instance stays tied to one view
 * tree.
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

public final class ActivityCostDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View; callers that need a narrower type must cast it themselves.
   */
  @NonNull
  public final View border;

  /**
   * Exposed as a nested binding rather than a View; bind builds it from the view found under
   * R.id.layout_toolbar.
   */
  @NonNull
  public final LayoutToolbarSubBinding layoutToolbar;

  @NonNull
  public final TextView tvwCostDetailAdditional;

  @NonNull
  public final TextView tvwCostDetailBase;

  @NonNull
  public final TextView tvwCostDetailByContract;

  @NonNull
  public final TextView tvwCostDetailByDayOfWeek;

  @NonNull
  public final TextView tvwCostDetailByExtra;

  @NonNull
  public final TextView tvwCostDetailByGoodsPrice;

  @NonNull
  public final TextView tvwCostDetailByPickup;

  @NonNull
  public final TextView tvwCostDetailByTime;

  @NonNull
  public final TextView tvwCostDetailByWeather;

  @NonNull
  public final TextView tvwCostDetailSurcharge;

  @NonNull
  public final TextView tvwCostDetailTotal;

  @NonNull
  public final TextView tvwExtraCostMemo;

  @NonNull
  public final TextView tvwShopCostMemo;

  /**
   * Stores the arguments as given without checking them, which is why callers should go through
   * bind or inflate instead.
   */
  public ActivityCostDetailBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull LayoutToolbarSubBinding layoutToolbar, @NonNull TextView tvwCostDetailAdditional,
      @NonNull TextView tvwCostDetailBase, @NonNull TextView tvwCostDetailByContract,
      @NonNull TextView tvwCostDetailByDayOfWeek, @NonNull TextView tvwCostDetailByExtra,
      @NonNull TextView tvwCostDetailByGoodsPrice, @NonNull TextView tvwCostDetailByPickup,
      @NonNull TextView tvwCostDetailByTime, @NonNull TextView tvwCostDetailByWeather,
      @NonNull TextView tvwCostDetailSurcharge, @NonNull TextView tvwCostDetailTotal,
      @NonNull TextView tvwExtraCostMemo, @NonNull TextView tvwShopCostMemo) {
    this.rootView = rootView;
    this.border = border;
    this.layoutToolbar = layoutToolbar;
    this.tvwCostDetailAdditional = tvwCostDetailAdditional;
    this.tvwCostDetailBase = tvwCostDetailBase;
    this.tvwCostDetailByContract = tvwCostDetailByContract;
    this.tvwCostDetailByDayOfWeek = tvwCostDetailByDayOfWeek;
    this.tvwCostDetailByExtra = tvwCostDetailByExtra;
    this.tvwCostDetailByGoodsPrice = tvwCostDetailByGoodsPrice;
    this.tvwCostDetailByPickup = tvwCostDetailByPickup;
    this.tvwCostDetailByTime = tvwCostDetailByTime;
    this.tvwCostDetailByWeather = tvwCostDetailByWeather;
    this.tvwCostDetailSurcharge = tvwCostDetailSurcharge;
    this.tvwCostDetailTotal = tvwCostDetailTotal;
    this.tvwExtraCostMemo = tvwExtraCostMemo;
    this.tvwShopCostMemo = tvwShopCostMemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout root is returned and parent only
    // supplies layout params; attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_cost_detail, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only once root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCostDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found;
    // with border and tvw_cost_detail_total both missing, only border is reported because it is
    // checked first.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built right after its view is found, before any of the remaining
      // TextView lookups.
      LayoutToolbarSubBinding binding_layoutToolbar = LayoutToolbarSubBinding.bind(layoutToolbar);

      id = R.id.tvw_cost_detail_additional;
      TextView tvwCostDetailAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostDetailAdditional == null) {
        break missingId;
      }

      id = R.id.tvw_cost_detail_base;
      TextView tvwCostDetailBase = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostDetailBase == null) {
        break missingId;
      }

      id = R.id.tvw_cost_detail_by_contract;
      TextView tvwCostDetailByContract = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostDetailByContract == null) {
        break missingId;
      }

      id = R.id.tvw_cost_detail_by_day_of_week;
      TextView tvwCostDetailByDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostDetailByDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tvw_cost_detail_by_extra;
      TextView tvwCostDetailByExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostDetailByExtra == null) {
        break missingId;
      }

      id = R.id.tvw_cost_detail_by_goods_price;
      TextView tvwCostDetailByGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostDetailByGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvw_cost_detail_by_pickup;
      TextView tvwCostDetailByPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostDetailByPickup == null) {
        break missingId;
      }

      id = R.id.tvw_cost_detail_by_time;
      TextView tvwCostDetailByTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostDetailByTime == null) {
        break missingId;
      }

      id = R.id.tvw_cost_detail_by_weather;
      TextView tvwCostDetailByWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostDetailByWeather == null) {
        break missingId;
      }

      id = R.id.tvw_cost_detail_surcharge;
      TextView tvwCostDetailSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostDetailSurcharge == null) {
        break missingId;
      }

      id = R.id.tvw_cost_detail_total;
      TextView tvwCostDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvwCostDetailTotal == null) {
        break missingId;
      }

      id = R.id.tvw_extra_cost_memo;
      TextView tvwExtraCostMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvwExtraCostMemo == null) {
        break missingId;
      }

      id = R.id.tvw_shop_cost_memo;
      TextView tvwShopCostMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopCostMemo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here even
      // when every child was found.
      return new ActivityCostDetailBinding((LinearLayout) rootView, border, binding_layoutToolbar,
          tvwCostDetailAdditional, tvwCostDetailBase, tvwCostDetailByContract,
          tvwCostDetailByDayOfWeek, tvwCostDetailByExtra, tvwCostDetailByGoodsPrice,
          tvwCostDetailByPickup, tvwCostDetailByTime, tvwCostDetailByWeather,
          tvwCostDetailSurcharge, tvwCostDetailTotal, tvwExtraCostMemo, tvwShopCostMemo);
    }
    // Reached only through a break; getResourceName returns the full name, so a missing border
    // yields the message prefix followed by the app package and ":id/border".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
