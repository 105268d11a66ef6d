/*
 * Holds typed references to the views of the order-list screen: three buttons, five checkboxes,
 * five text views, three option layouts, a relative layout and a CustomRecyclerView. Either
 * inflate method loads R.layout.fragment_main_order_list and passes the root to bind. bind
 * resolves each required child by id in a fixed order and builds the holder, so callers never look
 * views up themselves. Callers may also call bind directly on a view already inflated from this
 * layout. Every field is final and set once by the constructor, and getRoot returns the top
 * LinearLayout for the caller to place on screen.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;

public final class FragmentMainOrderListBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to LinearLayout, so a layout whose
   * root is any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOrderRequest;

  @NonNull
  public final Button btnOrderRequestSelf;

  @NonNull
  public final Button btnOrderSelfPay;

  @NonNull
  public final CheckBox chkStateSel1;

  @NonNull
  public final CheckBox chkStateSel2;

  @NonNull
  public final CheckBox chkStateSel4;

  @NonNull
  public final CheckBox chkStateSel6;

  @NonNull
  public final CheckBox chkStateSel7;

  @NonNull
  public final TextView displayPickupTime;

  @NonNull
  public final TextView displayShopOrderSetup;

  @NonNull
  public final CustomRecyclerView fragmentRecyclerView;

  @NonNull
  public final LinearLayout layOption;

  @NonNull
  public final LinearLayout layOption01;

  @NonNull
  public final LinearLayout layOption02;

  @NonNull
  public final RelativeLayout rayList;

  @NonNull
  public final TextView tvwOrderPickupMin;

  @NonNull
  public final TextView tvwOrderRunning;

  @NonNull
  public final TextView tvwOrderWait;

  public FragmentMainOrderListBinding(@NonNull LinearLayout rootView, @NonNull Button btnOrderRequest,
      @NonNull Button btnOrderRequestSelf, @NonNull Button btnOrderSelfPay,
      @NonNull CheckBox chkStateSel1, @NonNull CheckBox chkStateSel2,
      @NonNull CheckBox chkStateSel4, @NonNull CheckBox chkStateSel6,
      @NonNull CheckBox chkStateSel7, @NonNull TextView displayPickupTime,
      @NonNull TextView displayShopOrderSetup, @NonNull CustomRecyclerView fragmentRecyclerView,
      @NonNull LinearLayout layOption, @NonNull LinearLayout layOption01,
      @NonNull LinearLayout layOption02, @NonNull RelativeLayout rayList,
      @NonNull TextView tvwOrderPickupMin, @NonNull TextView tvwOrderRunning,
      @NonNull TextView tvwOrderWait) {
    this.rootView = rootView;
    this.btnOrderRequest = btnOrderRequest;
    this.btnOrderRequestSelf = btnOrderRequestSelf;
    this.btnOrderSelfPay = btnOrderSelfPay;
    this.chkStateSel1 = chkStateSel1;
    this.chkStateSel2 = chkStateSel2;
    this.chkStateSel4 = chkStateSel4;
    this.chkStateSel6 = chkStateSel6;
    this.chkStateSel7 = chkStateSel7;
    this.displayPickupTime = displayPickupTime;
    this.displayShopOrderSetup = displayShopOrderSetup;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.layOption = layOption;
    this.layOption01 = layOption01;
    this.layOption02 = layOption02;
    this.rayList = rayList;
    this.tvwOrderPickupMin = tvwOrderPickupMin;
    this.tvwOrderRunning = tvwOrderRunning;
    this.tvwOrderWait = tvwOrderWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflated root gets no LayoutParams derived from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMainOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // always deferred here, because inflating with attach set to true would return the parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_main_order_list, parent, false);
    // Attaching requires a non-null parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView in field order. The first lookup that returns null ends the
   * search, so only that one id is reported even when several views are absent.
   */
  @NonNull
  public static FragmentMainOrderListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.btn_order_request;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment instead of returning null.
      Button btnOrderRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderRequest == null) {
        break missingId;
      }

      id = R.id.btn_order_request_self;
      Button btnOrderRequestSelf = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderRequestSelf == null) {
        break missingId;
      }

      id = R.id.btn_order_self_pay;
      Button btnOrderSelfPay = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderSelfPay == null) {
        break missingId;
      }

      id = R.id.chk_state_sel_1;
      CheckBox chkStateSel1 = ViewBindings.findChildViewById(rootView, id);
      if (chkStateSel1 == null) {
        break missingId;
      }

      id = R.id.chk_state_sel_2;
      CheckBox chkStateSel2 = ViewBindings.findChildViewById(rootView, id);
      if (chkStateSel2 == null) {
        break missingId;
      }

      id = R.id.chk_state_sel_4;
      CheckBox chkStateSel4 = ViewBindings.findChildViewById(rootView, id);
      if (chkStateSel4 == null) {
        break missingId;
      }

      id = R.id.chk_state_sel_6;
      CheckBox chkStateSel6 = ViewBindings.findChildViewById(rootView, id);
      if (chkStateSel6 == null) {
        break missingId;
      }

      id = R.id.chk_state_sel_7;
      CheckBox chkStateSel7 = ViewBindings.findChildViewById(rootView, id);
      if (chkStateSel7 == null) {
        break missingId;
      }

      id = R.id.display_pickup_time;
      TextView displayPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (displayPickupTime == null) {
        break missingId;
      }

      id = R.id.display_shop_order_setup;
      TextView displayShopOrderSetup = ViewBindings.findChildViewById(rootView, id);
      if (displayShopOrderSetup == null) {
        break missingId;
      }

      id = R.id.fragment_recycler_view;
      CustomRecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.lay_option;
      LinearLayout layOption = ViewBindings.findChildViewById(rootView, id);
      if (layOption == null) {
        break missingId;
      }

      id = R.id.lay_option_01;
      LinearLayout layOption01 = ViewBindings.findChildViewById(rootView, id);
      if (layOption01 == null) {
        break missingId;
      }

      id = R.id.lay_option_02;
      LinearLayout layOption02 = ViewBindings.findChildViewById(rootView, id);
      if (layOption02 == null) {
        break missingId;
      }

      id = R.id.ray_list;
      RelativeLayout rayList = ViewBindings.findChildViewById(rootView, id);
      if (rayList == null) {
        break missingId;
      }

      id = R.id.tvw_order_pickup_min;
      TextView tvwOrderPickupMin = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderPickupMin == null) {
        break missingId;
      }

      id = R.id.tvw_order_running;
      TextView tvwOrderRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderRunning == null) {
        break missingId;
      }

      id = R.id.tvw_order_wait;
      TextView tvwOrderWait = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderWait == null) {
        break missingId;
      }

      // Reached only after all 18 lookups have succeeded, so no field of the new binding is null.
      return new FragmentMainOrderListBinding((LinearLayout) rootView, btnOrderRequest,
          btnOrderRequestSelf, btnOrderSelfPay, chkStateSel1, chkStateSel2, chkStateSel4,
          chkStateSel6, chkStateSel7, displayPickupTime, displayShopOrderSetup, fragmentRecyclerView,
          layOption, layOption01, layOption02, rayList, tvwOrderPickupMin, tvwOrderRunning,
          tvwOrderWait);
    }
    // getResourceName gives the package:type/entry form, so an absent order-request button yields
    // "Missing required view with ID: <package>:id/btn_order_request".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
