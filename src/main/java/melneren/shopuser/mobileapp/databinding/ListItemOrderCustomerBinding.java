/*
 * Binds the list_item_order_customer layout: a LinearLayout root with four TextViews for a phone
 * number, a locate address, an accept count and a request memo. The inflate methods inflate
 * detached, attach to the parent only on request, and then call bind. bind looks the four views up
 * in order and throws a NullPointerException naming the first id that is not found.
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

public final class ListItemOrderCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvwArvPersonTelNum;

  @NonNull
  public final TextView tvwLocateAddress;

  @NonNull
  public final TextView tvwOrderCountAccept;

  @NonNull
  public final TextView tvwShopRequestMemo;

  public ListItemOrderCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvwArvPersonTelNum, @NonNull TextView tvwLocateAddress,
      @NonNull TextView tvwOrderCountAccept, @NonNull TextView tvwShopRequestMemo) {
    this.rootView = rootView;
    this.tvwArvPersonTelNum = tvwArvPersonTelNum;
    this.tvwLocateAddress = tvwLocateAddress;
    this.tvwOrderCountAccept = tvwOrderCountAccept;
    this.tvwShopRequestMemo = tvwShopRequestMemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView yields the row's own root whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.list_item_order_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvw_arv_person_tel_num;
      // The phone-number view is checked first, so if it is absent the error names
      // tvw_arv_person_tel_num regardless of the other three.
      TextView tvwArvPersonTelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvwArvPersonTelNum == null) {
        break missingId;
      }

      id = R.id.tvw_locate_address;
      // The address is checked second and is reached only after the phone view was found.
      TextView tvwLocateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvwLocateAddress == null) {
        break missingId;
      }

      id = R.id.tvw_order_count_accept;
      // The accept-count lookup runs third; for example, if the first two views exist and this one
      // does not, the message names tvw_order_count_accept.
      TextView tvwOrderCountAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvwOrderCountAccept == null) {
        break missingId;
      }

      id = R.id.tvw_shop_request_memo;
      // The request memo is checked last, so a failure here means the other three views were all
      // found.
      TextView tvwShopRequestMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvwShopRequestMemo == null) {
        break missingId;
      }

      // All four views are non-null at this point, matching the NonNull fields.
      return new ListItemOrderCustomerBinding((LinearLayout) rootView, tvwArvPersonTelNum,
          tvwLocateAddress, tvwOrderCountAccept, tvwShopRequestMemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Each of the four failures ends in this one exception, and the resource name in its message
    // is all that tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
