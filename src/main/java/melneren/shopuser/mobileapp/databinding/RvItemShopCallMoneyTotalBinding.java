/*
 * Binds the total row of the call-money list: inflate builds rv_item_shop_call_money_total and
 * bind resolves a nested LinearLayout, an ImageView and two TextViews under the LinearLayout root.
 * It holds mixed view types, so each lookup's generic return type is inferred from the local
 * variable it is assigned to.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class RvItemShopCallMoneyTotalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layReportCount;

  @NonNull
  public final ImageView totalTypeImg;

  @NonNull
  public final TextView tvwTotal;

  @NonNull
  public final TextView tvwTypeName;

  public RvItemShopCallMoneyTotalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layReportCount, @NonNull ImageView totalTypeImg,
      @NonNull TextView tvwTotal, @NonNull TextView tvwTypeName) {
    this.rootView = rootView;
    this.layReportCount = layReportCount;
    this.totalTypeImg = totalTypeImg;
    this.tvwTotal = tvwTotal;
    this.tvwTypeName = tvwTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemShopCallMoneyTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemShopCallMoneyTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. bind must receive the inflated row, which is
    // why attaching is done separately.
    View root = inflater.inflate(R.layout.rv_item_shop_call_money_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemShopCallMoneyTotalBinding bind(@NonNull View rootView) {
    // The first child view that is not found is reported by its resource name.
    int id;
    // Lookups follow this order, and an absent view breaks out with id still set to its ID. If
    // lay_report_count and tvw_total are both absent, only lay_report_count is reported.
    missingId: {
      id = R.id.lay_report_count;
      LinearLayout layReportCount = ViewBindings.findChildViewById(rootView, id);
      if (layReportCount == null) {
        break missingId;
      }

      id = R.id.total_type_img;
      ImageView totalTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (totalTypeImg == null) {
        break missingId;
      }

      id = R.id.tvw_total;
      TextView tvwTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvwTotal == null) {
        break missingId;
      }

      id = R.id.tvw_type_name;
      TextView tvwTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvwTypeName == null) {
        break missingId;
      }

      // Built only after all four views were found, so no field is ever null.
      return new RvItemShopCallMoneyTotalBinding((LinearLayout) rootView, layReportCount,
          totalTypeImg, tvwTotal, tvwTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
