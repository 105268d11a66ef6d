/*
 * Holds typed references to the report-list layout: a search image button, three pay-type
 * checkboxes, a CustomRecyclerView, a count layout and six text views. inflate loads
 * R.layout.fragment_main_report_list and delegates to bind. bind resolves every child by id before
 * building the holder, so on that path each field is set once and is never null. getRoot returns
 * the top LinearLayout for the caller to attach.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;

public final class FragmentMainReportListBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so this layout's root must stay a
   * LinearLayout or binding throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final CheckBox chkPayTypeSel0;

  @NonNull
  public final CheckBox chkPayTypeSel1;

  @NonNull
  public final CheckBox chkPayTypeSel2;

  @NonNull
  public final CustomRecyclerView fragmentRecyclerView;

  @NonNull
  public final LinearLayout layReportCount;

  @NonNull
  public final TextView tvwReportCancelCnt;

  @NonNull
  public final TextView tvwReportCustomerCost;

  @NonNull
  public final TextView tvwReportDoneCnt;

  @NonNull
  public final TextView tvwReportShopCost;

  @NonNull
  public final TextView tvwSearchDf;

  @NonNull
  public final TextView tvwSearchDt;

  public FragmentMainReportListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSearch, @NonNull CheckBox chkPayTypeSel0,
      @NonNull CheckBox chkPayTypeSel1, @NonNull CheckBox chkPayTypeSel2,
      @NonNull CustomRecyclerView fragmentRecyclerView, @NonNull LinearLayout layReportCount,
      @NonNull TextView tvwReportCancelCnt, @NonNull TextView tvwReportCustomerCost,
      @NonNull TextView tvwReportDoneCnt, @NonNull TextView tvwReportShopCost,
      @NonNull TextView tvwSearchDf, @NonNull TextView tvwSearchDt) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.chkPayTypeSel0 = chkPayTypeSel0;
    this.chkPayTypeSel1 = chkPayTypeSel1;
    this.chkPayTypeSel2 = chkPayTypeSel2;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.layReportCount = layReportCount;
    this.tvwReportCancelCnt = tvwReportCancelCnt;
    this.tvwReportCustomerCost = tvwReportCustomerCost;
    this.tvwReportDoneCnt = tvwReportDoneCnt;
    this.tvwReportShopCost = tvwReportShopCost;
    this.tvwSearchDf = tvwSearchDf;
    this.tvwSearchDt = tvwSearchDt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container-derived LayoutParams and stays
   * detached.
   */
  @NonNull
  public static FragmentMainReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because with attach set to true the inflater returns the
    // parent, and bind would then cast and search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_main_report_list, parent, false);
    // A parent must be supplied whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 12 children in a fixed order and stops at the first id that cannot be found.
   */
  @NonNull
  public static FragmentMainReportListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Assigned before each lookup so that, on a break, id names exactly the view that was
      // absent.
      id = R.id.btn_search;
      // The generic lookup casts on assignment, so a view with this id that is not an ImageButton
      // throws ClassCastException rather than breaking out.
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_pay_type_sel_0;
      CheckBox chkPayTypeSel0 = ViewBindings.findChildViewById(rootView, id);
      if (chkPayTypeSel0 == null) {
        break missingId;
      }

      id = R.id.chk_pay_type_sel_1;
      CheckBox chkPayTypeSel1 = ViewBindings.findChildViewById(rootView, id);
      if (chkPayTypeSel1 == null) {
        break missingId;
      }

      id = R.id.chk_pay_type_sel_2;
      CheckBox chkPayTypeSel2 = ViewBindings.findChildViewById(rootView, id);
      if (chkPayTypeSel2 == null) {
        break missingId;
      }

      id = R.id.fragment_recycler_view;
      CustomRecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.lay_report_count;
      LinearLayout layReportCount = ViewBindings.findChildViewById(rootView, id);
      if (layReportCount == null) {
        break missingId;
      }

      id = R.id.tvw_report_cancel_cnt;
      TextView tvwReportCancelCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvwReportCancelCnt == null) {
        break missingId;
      }

      id = R.id.tvw_report_customer_cost;
      TextView tvwReportCustomerCost = ViewBindings.findChildViewById(rootView, id);
      if (tvwReportCustomerCost == null) {
        break missingId;
      }

      id = R.id.tvw_report_done_cnt;
      TextView tvwReportDoneCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvwReportDoneCnt == null) {
        break missingId;
      }

      id = R.id.tvw_report_shop_cost;
      TextView tvwReportShopCost = ViewBindings.findChildViewById(rootView, id);
      if (tvwReportShopCost == null) {
        break missingId;
      }

      id = R.id.tvw_search_df;
      TextView tvwSearchDf = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearchDf == null) {
        break missingId;
      }

      id = R.id.tvw_search_dt;
      TextView tvwSearchDt = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearchDt == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the cast requires rootView to be a
      // LinearLayout.
      return new FragmentMainReportListBinding((LinearLayout) rootView, btnSearch, chkPayTypeSel0,
          chkPayTypeSel1, chkPayTypeSel2, fragmentRecyclerView, layReportCount, tvwReportCancelCnt,
          tvwReportCustomerCost, tvwReportDoneCnt, tvwReportShopCost, tvwSearchDf, tvwSearchDt);
    }
    // If tvw_search_dt alone is absent, the message becomes "Missing required view with ID:
    // <package>:id/tvw_search_dt", thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
