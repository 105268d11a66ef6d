/*
 * Binds one row of the shop customer list: inflate builds rv_item_shop_customer_list and bind
 * finds five TextViews under its LinearLayout root, one each for address, name, number, state and
 * telephone number, and stores them in final fields. bind either returns a full binding or throws
 * a NullPointerException naming the first absent view; there is no partial result.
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

public final class RvItemShopCustomerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvwShopCustomerItemAddress;

  @NonNull
  public final TextView tvwShopCustomerItemName;

  @NonNull
  public final TextView tvwShopCustomerItemNum;

  @NonNull
  public final TextView tvwShopCustomerItemState;

  @NonNull
  public final TextView tvwShopCustomerItemTelNum;

  public RvItemShopCustomerListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvwShopCustomerItemAddress, @NonNull TextView tvwShopCustomerItemName,
      @NonNull TextView tvwShopCustomerItemNum, @NonNull TextView tvwShopCustomerItemState,
      @NonNull TextView tvwShopCustomerItemTelNum) {
    this.rootView = rootView;
    this.tvwShopCustomerItemAddress = tvwShopCustomerItemAddress;
    this.tvwShopCustomerItemName = tvwShopCustomerItemName;
    this.tvwShopCustomerItemNum = tvwShopCustomerItemNum;
    this.tvwShopCustomerItemState = tvwShopCustomerItemState;
    this.tvwShopCustomerItemTelNum = tvwShopCustomerItemTelNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemShopCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemShopCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself; the parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.rv_item_shop_customer_list, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemShopCustomerListBinding bind(@NonNull View rootView) {
    // The first child view that is not found is reported by its resource name.
    int id;
    // The lookups share one id variable so the code after the block can name whichever lookup
    // failed; the order here decides which absent view is reported first.
    missingId: {
      id = R.id.tvw_shop_customer_item_address;
      TextView tvwShopCustomerItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopCustomerItemAddress == null) {
        break missingId;
      }

      id = R.id.tvw_shop_customer_item_name;
      TextView tvwShopCustomerItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopCustomerItemName == null) {
        break missingId;
      }

      id = R.id.tvw_shop_customer_item_num;
      TextView tvwShopCustomerItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopCustomerItemNum == null) {
        break missingId;
      }

      id = R.id.tvw_shop_customer_item_state;
      TextView tvwShopCustomerItemState = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopCustomerItemState == null) {
        break missingId;
      }

      id = R.id.tvw_shop_customer_item_tel_num;
      TextView tvwShopCustomerItemTelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopCustomerItemTelNum == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws.
      return new RvItemShopCustomerListBinding((LinearLayout) rootView, tvwShopCustomerItemAddress,
          tvwShopCustomerItemName, tvwShopCustomerItemNum, tvwShopCustomerItemState,
          tvwShopCustomerItemTelNum);
    }
    // Reached only through a break, so id is the address, name, number, state or telephone ID that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
