/*
 * Binds a row of the call-money list: inflate builds rv_item_shop_call_money, and bind resolves
 * six TextViews under its LinearLayout root, in a fixed order, into final fields. The fields are
 * set once in the constructor and never reassigned, so a binding stays tied to the one view tree
 * it was made from.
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

public final class RvItemShopCallMoneyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvwBody0;

  @NonNull
  public final TextView tvwBody1;

  @NonNull
  public final TextView tvwHead;

  @NonNull
  public final TextView tvwLeft0;

  @NonNull
  public final TextView tvwMemo;

  @NonNull
  public final TextView tvwRemainMoney;

  public RvItemShopCallMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwBody0,
      @NonNull TextView tvwBody1, @NonNull TextView tvwHead, @NonNull TextView tvwLeft0,
      @NonNull TextView tvwMemo, @NonNull TextView tvwRemainMoney) {
    this.rootView = rootView;
    this.tvwBody0 = tvwBody0;
    this.tvwBody1 = tvwBody1;
    this.tvwHead = tvwHead;
    this.tvwLeft0 = tvwLeft0;
    this.tvwMemo = tvwMemo;
    this.tvwRemainMoney = tvwRemainMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemShopCallMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build the root's layout params from, so
    // the layout file's root width and height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemShopCallMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_shop_call_money, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemShopCallMoneyBinding bind(@NonNull View rootView) {
    // The first child view that is not found is reported by its resource name.
    int id;
    // Lookups run top to bottom, so when several views are absent only the first one in this order
    // is reported; id always holds the last ID tried.
    missingId: {
      id = R.id.tvw_body_0;
      TextView tvwBody0 = ViewBindings.findChildViewById(rootView, id);
      if (tvwBody0 == null) {
        break missingId;
      }

      id = R.id.tvw_body_1;
      TextView tvwBody1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwBody1 == null) {
        break missingId;
      }

      id = R.id.tvw_head;
      TextView tvwHead = ViewBindings.findChildViewById(rootView, id);
      if (tvwHead == null) {
        break missingId;
      }

      id = R.id.tvw_left_0;
      TextView tvwLeft0 = ViewBindings.findChildViewById(rootView, id);
      if (tvwLeft0 == null) {
        break missingId;
      }

      id = R.id.tvw_memo;
      TextView tvwMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvwMemo == null) {
        break missingId;
      }

      id = R.id.tvw_remain_money;
      TextView tvwRemainMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvwRemainMoney == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RvItemShopCallMoneyBinding((LinearLayout) rootView, tvwBody0, tvwBody1, tvwHead,
          tvwLeft0, tvwMemo, tvwRemainMoney);
    }
    // getResourceName turns the numeric ID into its full resource name, such as one ending in
    // id/tvw_memo, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
