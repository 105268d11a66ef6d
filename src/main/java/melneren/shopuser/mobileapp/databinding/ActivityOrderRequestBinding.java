/*
 * Binds the order-request layout to typed view references. inflate loads
 * R.layout.activity_order_request and hands the resulting root to bind. bind looks up each
 * required child by id and passes them all to the constructor, which stores them in public final
 * fields. A binding object is built only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first id it failed to find. getRoot returns the RelativeLayout
 * that bind received, so callers can attach or set that view while reaching the children through
 * the fields.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivityOrderRequestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final View border2;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnState0Ok;

  @NonNull
  public final CheckBox chkFoodType;

  @NonNull
  public final CheckBox chkUseOrderTaxfreeCost;

  @NonNull
  public final EditText edtOrderArvMemo;

  @NonNull
  public final EditText edtOrderCost;

  @NonNull
  public final EditText edtOrderCount;

  @NonNull
  public final EditText edtOrderCustomerContact;

  @NonNull
  public final EditText edtOrderLocateName;

  @NonNull
  public final TextView edtOrderMemo;

  @NonNull
  public final EditText edtOrderTaxfreeCost;

  @NonNull
  public final LinearLayout layFoodType;

  @NonNull
  public final LinearLayout layLocateLev;

  @NonNull
  public final RecyclerView rvLocatelev;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvwOrderAddressSearch;

  @NonNull
  public final TextView tvwOrderCount;

  @NonNull
  public final TextView tvwOrderCustomerSearch;

  @NonNull
  public final TextView tvwOrderDistance;

  @NonNull
  public final TextView tvwOrderLocateNameSearch;

  @NonNull
  public final TextView tvwOrderLotNumberAddress;

  @NonNull
  public final TextView tvwOrderOneclick;

  @NonNull
  public final TextView tvwOrderPayType;

  @NonNull
  public final TextView tvwOrderRoadNameAddress;

  @NonNull
  public final TextView tvwOrderShopCost;

  @NonNull
  public final TextView tvwOrderShopCostTaxAmount;

  @NonNull
  public final TextView tvwShopRequestReservation;

  @NonNull
  public final TextView tvwShopRequestTime;

  public ActivityOrderRequestBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull View border2, @NonNull Button btnClose, @NonNull Button btnOk,
      @NonNull Button btnState0Ok, @NonNull CheckBox chkFoodType,
      @NonNull CheckBox chkUseOrderTaxfreeCost, @NonNull EditText edtOrderArvMemo,
      @NonNull EditText edtOrderCost, @NonNull EditText edtOrderCount,
      @NonNull EditText edtOrderCustomerContact, @NonNull EditText edtOrderLocateName,
      @NonNull TextView edtOrderMemo, @NonNull EditText edtOrderTaxfreeCost,
      @NonNull LinearLayout layFoodType, @NonNull LinearLayout layLocateLev,
      @NonNull RecyclerView rvLocatelev, @NonNull ScrollView scrollView,
      @NonNull TextView tvwOrderAddressSearch, @NonNull TextView tvwOrderCount,
      @NonNull TextView tvwOrderCustomerSearch, @NonNull TextView tvwOrderDistance,
      @NonNull TextView tvwOrderLocateNameSearch, @NonNull TextView tvwOrderLotNumberAddress,
      @NonNull TextView tvwOrderOneclick, @NonNull TextView tvwOrderPayType,
      @NonNull TextView tvwOrderRoadNameAddress, @NonNull TextView tvwOrderShopCost,
      @NonNull TextView tvwOrderShopCostTaxAmount, @NonNull TextView tvwShopRequestReservation,
      @NonNull TextView tvwShopRequestTime) {
    this.rootView = rootView;
    this.border = border;
    this.border2 = border2;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnState0Ok = btnState0Ok;
    this.chkFoodType = chkFoodType;
    this.chkUseOrderTaxfreeCost = chkUseOrderTaxfreeCost;
    this.edtOrderArvMemo = edtOrderArvMemo;
    this.edtOrderCost = edtOrderCost;
    this.edtOrderCount = edtOrderCount;
    this.edtOrderCustomerContact = edtOrderCustomerContact;
    this.edtOrderLocateName = edtOrderLocateName;
    this.edtOrderMemo = edtOrderMemo;
    this.edtOrderTaxfreeCost = edtOrderTaxfreeCost;
    this.layFoodType = layFoodType;
    this.layLocateLev = layLocateLev;
    this.rvLocatelev = rvLocatelev;
    this.scrollView = scrollView;
    this.tvwOrderAddressSearch = tvwOrderAddressSearch;
    this.tvwOrderCount = tvwOrderCount;
    this.tvwOrderCustomerSearch = tvwOrderCustomerSearch;
    this.tvwOrderDistance = tvwOrderDistance;
    this.tvwOrderLocateNameSearch = tvwOrderLocateNameSearch;
    this.tvwOrderLotNumberAddress = tvwOrderLotNumberAddress;
    this.tvwOrderOneclick = tvwOrderOneclick;
    this.tvwOrderPayType = tvwOrderPayType;
    this.tvwOrderRoadNameAddress = tvwOrderRoadNameAddress;
    this.tvwOrderShopCost = tvwOrderShopCost;
    this.tvwOrderShopCostTaxAmount = tvwOrderShopCostTaxAmount;
    this.tvwShopRequestReservation = tvwShopRequestReservation;
    this.tvwShopRequestTime = tvwShopRequestTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater has no container to build layout params from, so
    // the layout_* attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent rather than the
    // inflated view when it is true, and bind needs the inflated root. The parent is still passed
    // so layout params are created from it, and the view is added by hand below; a caller passing
    // attachToParent true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRequestBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break.
    int id;
    // Every break leaves this block and skips the return, landing on the error path below; the
    // block only finishes normally through its return statement.
    missingId: {
      id = R.id.border;
      // findChildViewById returns its generic type inferred from the assignment, so a view that
      // has the right id but a different class raises ClassCastException here, not the missing-id
      // error.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border2;
      View border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // The check order decides which id is reported: if both btn_close and btn_ok are absent, the
      // loop never reaches btn_ok and the message names btn_close.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_state_0_ok;
      Button btnState0Ok = ViewBindings.findChildViewById(rootView, id);
      if (btnState0Ok == null) {
        break missingId;
      }

      id = R.id.chk_food_type;
      CheckBox chkFoodType = ViewBindings.findChildViewById(rootView, id);
      if (chkFoodType == null) {
        break missingId;
      }

      id = R.id.chk_use_order_taxfree_cost;
      CheckBox chkUseOrderTaxfreeCost = ViewBindings.findChildViewById(rootView, id);
      if (chkUseOrderTaxfreeCost == null) {
        break missingId;
      }

      id = R.id.edt_order_arv_memo;
      EditText edtOrderArvMemo = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderArvMemo == null) {
        break missingId;
      }

      id = R.id.edt_order_cost;
      EditText edtOrderCost = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderCost == null) {
        break missingId;
      }

      id = R.id.edt_order_count;
      EditText edtOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderCount == null) {
        break missingId;
      }

      id = R.id.edt_order_customer_contact;
      EditText edtOrderCustomerContact = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderCustomerContact == null) {
        break missingId;
      }

      id = R.id.edt_order_locate_name;
      EditText edtOrderLocateName = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderLocateName == null) {
        break missingId;
      }

      id = R.id.edt_order_memo;
      // Looked up as a TextView, so any TextView subclass placed under this id, an EditText
      // included, satisfies the lookup.
      TextView edtOrderMemo = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderMemo == null) {
        break missingId;
      }

      id = R.id.edt_order_taxfree_cost;
      EditText edtOrderTaxfreeCost = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderTaxfreeCost == null) {
        break missingId;
      }

      id = R.id.lay_food_type;
      LinearLayout layFoodType = ViewBindings.findChildViewById(rootView, id);
      if (layFoodType == null) {
        break missingId;
      }

      id = R.id.lay_locate_lev;
      LinearLayout layLocateLev = ViewBindings.findChildViewById(rootView, id);
      if (layLocateLev == null) {
        break missingId;
      }

      id = R.id.rv_locatelev;
      // A RecyclerView lookup needs the recyclerview library on the classpath as well as this id
      // in the layout.
      RecyclerView rvLocatelev = ViewBindings.findChildViewById(rootView, id);
      if (rvLocatelev == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvw_order_address_search;
      TextView tvwOrderAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderAddressSearch == null) {
        break missingId;
      }

      id = R.id.tvw_order_count;
      TextView tvwOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderCount == null) {
        break missingId;
      }

      id = R.id.tvw_order_customer_search;
      TextView tvwOrderCustomerSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderCustomerSearch == null) {
        break missingId;
      }

      id = R.id.tvw_order_distance;
      TextView tvwOrderDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderDistance == null) {
        break missingId;
      }

      id = R.id.tvw_order_locate_name_search;
      TextView tvwOrderLocateNameSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderLocateNameSearch == null) {
        break missingId;
      }

      id = R.id.tvw_order_lot_number_address;
      TextView tvwOrderLotNumberAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderLotNumberAddress == null) {
        break missingId;
      }

      id = R.id.tvw_order_oneclick;
      TextView tvwOrderOneclick = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderOneclick == null) {
        break missingId;
      }

      id = R.id.tvw_order_pay_type;
      TextView tvwOrderPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderPayType == null) {
        break missingId;
      }

      id = R.id.tvw_order_road_name_address;
      TextView tvwOrderRoadNameAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderRoadNameAddress == null) {
        break missingId;
      }

      id = R.id.tvw_order_shop_cost;
      TextView tvwOrderShopCost = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderShopCost == null) {
        break missingId;
      }

      id = R.id.tvw_order_shop_cost_tax_amount;
      TextView tvwOrderShopCostTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderShopCostTaxAmount == null) {
        break missingId;
      }

      id = R.id.tvw_shop_request_reservation;
      TextView tvwShopRequestReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopRequestReservation == null) {
        break missingId;
      }

      id = R.id.tvw_shop_request_time;
      TextView tvwShopRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopRequestTime == null) {
        break missingId;
      }

      // Reached only after all 31 lookups succeed. The arguments must keep the constructor's
      // parameter order: many are TextView or EditText, so swapping two of the same type still
      // compiles but wires fields to the wrong views.
      return new ActivityOrderRequestBinding((RelativeLayout) rootView, border, border2, btnClose,
          btnOk, btnState0Ok, chkFoodType, chkUseOrderTaxfreeCost, edtOrderArvMemo, edtOrderCost,
          edtOrderCount, edtOrderCustomerContact, edtOrderLocateName, edtOrderMemo,
          edtOrderTaxfreeCost, layFoodType, layLocateLev, rvLocatelev, scrollView,
          tvwOrderAddressSearch, tvwOrderCount, tvwOrderCustomerSearch, tvwOrderDistance,
          tvwOrderLocateNameSearch, tvwOrderLotNumberAddress, tvwOrderOneclick, tvwOrderPayType,
          tvwOrderRoadNameAddress, tvwOrderShopCost, tvwOrderShopCostTaxAmount,
          tvwShopRequestReservation, tvwShopRequestTime);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name, such as
    // melneren.shopuser.mobileapp:id/btn_ok, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails fast with an unchecked exception instead of returning null, so callers receive
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
