/*
 * Binds the ten TextViews of a report-list header row under a LinearLayout root. inflate builds
 * R.layout.rv_header_main_report_list, optionally attaches it to the parent, and delegates to
 * bind. bind checks each required child in a fixed order and stops at the first one that is
 * missing. The holder is created only once all ten views are found, and callers then read or write
 * the header text through these public final fields.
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

public final class RvHeaderMainReportListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvwReportHeaderArv;

    @NonNull
    public final TextView tvwReportHeaderCustomerCost;

    @NonNull
    public final TextView tvwReportHeaderCustomerTaxfreeCost;

    @NonNull
    public final TextView tvwReportHeaderDate;

    /**
     * Bound from R.id.tvw_report_header_date_6, a separate id from tvw_report_header_date. The
     * field name drops the underscore before the digit.
     */
    @NonNull
    public final TextView tvwReportHeaderDate6;

    @NonNull
    public final TextView tvwReportHeaderOrderNum;

    @NonNull
    public final TextView tvwReportHeaderPayType;

    @NonNull
    public final TextView tvwReportHeaderRecvDriverCash;

    @NonNull
    public final TextView tvwReportHeaderShopCost;

    @NonNull
    public final TextView tvwReportHeaderStateName;

    /**
     * Takes the views in the same order that bind looks them up. It performs no null or ownership
     * checks of its own.
     */
    public RvHeaderMainReportListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvwReportHeaderArv, @NonNull TextView tvwReportHeaderCustomerCost,
            @NonNull TextView tvwReportHeaderCustomerTaxfreeCost,
            @NonNull TextView tvwReportHeaderDate, @NonNull TextView tvwReportHeaderDate6,
            @NonNull TextView tvwReportHeaderOrderNum, @NonNull TextView tvwReportHeaderPayType,
            @NonNull TextView tvwReportHeaderRecvDriverCash,
            @NonNull TextView tvwReportHeaderShopCost,
            @NonNull TextView tvwReportHeaderStateName) {
        this.rootView = rootView;
        this.tvwReportHeaderArv = tvwReportHeaderArv;
        this.tvwReportHeaderCustomerCost = tvwReportHeaderCustomerCost;
        this.tvwReportHeaderCustomerTaxfreeCost = tvwReportHeaderCustomerTaxfreeCost;
        this.tvwReportHeaderDate = tvwReportHeaderDate;
        this.tvwReportHeaderDate6 = tvwReportHeaderDate6;
        this.tvwReportHeaderOrderNum = tvwReportHeaderOrderNum;
        this.tvwReportHeaderPayType = tvwReportHeaderPayType;
        this.tvwReportHeaderRecvDriverCash = tvwReportHeaderRecvDriverCash;
        this.tvwReportHeaderShopCost = tvwReportHeaderShopCost;
        this.tvwReportHeaderStateName = tvwReportHeaderStateName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvHeaderMainReportListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attachment, so the caller adds the returned root
        // where it needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvHeaderMainReportListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. attachToParent true with a null parent
        // throws at addView below.
        View root = inflater.inflate(R.layout.rv_header_main_report_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvHeaderMainReportListBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups follow, each updating id first. For example, if only
        // tvw_report_header_state_name is missing, the first nine succeed, the last check breaks,
        // and the exception names state_name.
        missingId: {
            id = R.id.tvw_report_header_arv;
            TextView tvwReportHeaderArv = ViewBindings.findChildViewById(rootView, id);
            if (tvwReportHeaderArv == null) {
                break missingId;
            }

            id = R.id.tvw_report_header_customer_cost;
            TextView tvwReportHeaderCustomerCost = ViewBindings.findChildViewById(rootView, id);
            if (tvwReportHeaderCustomerCost == null) {
                break missingId;
            }

            id = R.id.tvw_report_header_customer_taxfree_cost;
            TextView tvwReportHeaderCustomerTaxfreeCost = ViewBindings.findChildViewById(rootView, id);
            if (tvwReportHeaderCustomerTaxfreeCost == null) {
                break missingId;
            }

            id = R.id.tvw_report_header_date;
            TextView tvwReportHeaderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvwReportHeaderDate == null) {
                break missingId;
            }

            id = R.id.tvw_report_header_date_6;
            TextView tvwReportHeaderDate6 = ViewBindings.findChildViewById(rootView, id);
            if (tvwReportHeaderDate6 == null) {
                break missingId;
            }

            id = R.id.tvw_report_header_order_num;
            TextView tvwReportHeaderOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvwReportHeaderOrderNum == null) {
                break missingId;
            }

            id = R.id.tvw_report_header_pay_type;
            TextView tvwReportHeaderPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvwReportHeaderPayType == null) {
                break missingId;
            }

            id = R.id.tvw_report_header_recv_driver_cash;
            TextView tvwReportHeaderRecvDriverCash = ViewBindings.findChildViewById(rootView, id);
            if (tvwReportHeaderRecvDriverCash == null) {
                break missingId;
            }

            id = R.id.tvw_report_header_shop_cost;
            TextView tvwReportHeaderShopCost = ViewBindings.findChildViewById(rootView, id);
            if (tvwReportHeaderShopCost == null) {
                break missingId;
            }

            id = R.id.tvw_report_header_state_name;
            TextView tvwReportHeaderStateName = ViewBindings.findChildViewById(rootView, id);
            if (tvwReportHeaderStateName == null) {
                break missingId;
            }

            // The root cast happens only after every child is found. A non-LinearLayout root that
            // has all ten children throws ClassCastException here.
            return new RvHeaderMainReportListBinding((LinearLayout) rootView, tvwReportHeaderArv,
                    tvwReportHeaderCustomerCost, tvwReportHeaderCustomerTaxfreeCost,
                    tvwReportHeaderDate, tvwReportHeaderDate6, tvwReportHeaderOrderNum,
                    tvwReportHeaderPayType, tvwReportHeaderRecvDriverCash, tvwReportHeaderShopCost,
                    tvwReportHeaderStateName);
        }
        // Reached only through a break. id then holds the resource of the first view in lookup
        // order that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
