/*
 * Wraps the activity_shop_customer_list layout so callers get its eight required child widgets as
 * typed final fields instead of looking each one up by id. Both inflate overloads turn the layout
 * resource into a view tree and pass it to bind. bind searches under the root for every required
 * child and stops with a NullPointerException naming the first id it cannot find; otherwise it
 * builds the binding around the root LinearLayout. The binding keeps no state beyond these
 * references, and all of them point into one view tree.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;

/**
 * Instances are normally obtained through inflate or bind, which ensure that every field refers to
 * a view found under root.
 */
public final class ActivityShopCustomerListBinding implements ViewBinding {

  @NonNull public final View border;

  @NonNull public final Button btnShopcustomerSave;

  @NonNull public final Button btnShopcustomerSearch;

  @NonNull public final CheckBox chkShopcustomerBlock;

  @NonNull public final CheckBox chkShopcustomerRunning;

  @NonNull public final EditText edtShopcustomerSearch;

  /**
   * Typed as the app's CustomRecyclerView, so the layout element with this id must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull public final CustomRecyclerView recyclerView;

  @NonNull public final TextView tvwShopcustomerType;

  public final LinearLayout root;

  public ActivityShopCustomerListBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull Button btnShopcustomerSave, @NonNull Button btnShopcustomerSearch,
      @NonNull CheckBox chkShopcustomerBlock, @NonNull CheckBox chkShopcustomerRunning,
      @NonNull EditText edtShopcustomerSearch, @NonNull CustomRecyclerView recyclerView,
      @NonNull TextView tvwShopcustomerType) {
    this.root = rootView;
    this.border = border;
    this.btnShopcustomerSave = btnShopcustomerSave;
    this.btnShopcustomerSearch = btnShopcustomerSearch;
    this.chkShopcustomerBlock = chkShopcustomerBlock;
    this.chkShopcustomerRunning = chkShopcustomerRunning;
    this.edtShopcustomerSearch = edtShopcustomerSearch;
    this.recyclerView = recyclerView;
    this.tvwShopcustomerType = tvwShopcustomerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Builds a standalone tree with no parent, so the root's layout_ attributes get no parent to
   * resolve against and the tree is attached nowhere.
   */
  @NonNull
  public static ActivityShopCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout's own root
    // and not the parent; a non-null parent only supplies layout params, and any attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_shop_customer_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCustomerListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run in field order and stop at the first null. For example, if btn_shopcustomer_save
    // is absent, id equals R.id.btn_shopcustomer_save at the break, and chk_shopcustomer_block and
    // the views after it are never searched.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_shopcustomer_save;
      Button btnShopcustomerSave = ViewBindings.findChildViewById(rootView, id);
      if (btnShopcustomerSave == null) {
        break missingId;
      }

      id = R.id.btn_shopcustomer_search;
      Button btnShopcustomerSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnShopcustomerSearch == null) {
        break missingId;
      }

      id = R.id.chk_shopcustomer_block;
      CheckBox chkShopcustomerBlock = ViewBindings.findChildViewById(rootView, id);
      if (chkShopcustomerBlock == null) {
        break missingId;
      }

      id = R.id.chk_shopcustomer_running;
      CheckBox chkShopcustomerRunning = ViewBindings.findChildViewById(rootView, id);
      if (chkShopcustomerRunning == null) {
        break missingId;
      }

      id = R.id.edt_shopcustomer_search;
      EditText edtShopcustomerSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtShopcustomerSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvw_shopcustomer_type;
      TextView tvwShopcustomerType = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopcustomerType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws a ClassCastException here instead of building a binding.
      return new ActivityShopCustomerListBinding((LinearLayout) rootView, border,
          btnShopcustomerSave, btnShopcustomerSearch, chkShopcustomerBlock, chkShopcustomerRunning,
          edtShopcustomerSearch, recyclerView, tvwShopcustomerType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message ends in something like id/btn_shopcustomer_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
