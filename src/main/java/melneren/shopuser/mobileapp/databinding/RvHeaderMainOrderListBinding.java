/*
 * Holds the seven TextViews of an order-list header row under its LinearLayout root. Callers get a
 * binding either from inflate, which builds R.layout.rv_header_main_order_list, or from bind on a
 * view they already have. bind resolves each child by id in a fixed order and builds the holder
 * only when all seven exist. Every field is final and set once, so a binding keeps pointing at the
 * same views for its whole life.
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

public final class RvHeaderMainOrderListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvwOrderHeaderArvName;

    @NonNull
    public final TextView tvwOrderHeaderCost;

    @NonNull
    public final TextView tvwOrderHeaderDriver;

    @NonNull
    public final TextView tvwOrderHeaderDriverDetail;

    @NonNull
    public final TextView tvwOrderHeaderExternDataString;

    @NonNull
    public final TextView tvwOrderHeaderState;

    @NonNull
    public final TextView tvwOrderHeaderTime;

    /**
     * Stores its arguments unchecked. Only bind guarantees that every view is present and belongs
     * to this layout.
     */
    public RvHeaderMainOrderListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvwOrderHeaderArvName, @NonNull TextView tvwOrderHeaderCost,
            @NonNull TextView tvwOrderHeaderDriver, @NonNull TextView tvwOrderHeaderDriverDetail,
            @NonNull TextView tvwOrderHeaderExternDataString,
            @NonNull TextView tvwOrderHeaderState, @NonNull TextView tvwOrderHeaderTime) {
        this.rootView = rootView;
        this.tvwOrderHeaderArvName = tvwOrderHeaderArvName;
        this.tvwOrderHeaderCost = tvwOrderHeaderCost;
        this.tvwOrderHeaderDriver = tvwOrderHeaderDriver;
        this.tvwOrderHeaderDriverDetail = tvwOrderHeaderDriverDetail;
        this.tvwOrderHeaderExternDataString = tvwOrderHeaderExternDataString;
        this.tvwOrderHeaderState = tvwOrderHeaderState;
        this.tvwOrderHeaderTime = tvwOrderHeaderTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvHeaderMainOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no layout params from a container and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvHeaderMainOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView separately lets bind run on
        // the row's own root. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.rv_header_main_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvHeaderMainOrderListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in constructor-parameter order, from tvw_order_header_arv_name through
        // tvw_order_header_time, and the first null stops the rest. For example, if
        // tvw_order_header_cost and tvw_order_header_time are both absent, id holds the cost id
        // when the break runs, so only cost is reported.
        missingId: {
            id = R.id.tvw_order_header_arv_name;
            TextView tvwOrderHeaderArvName = ViewBindings.findChildViewById(rootView, id);
            if (tvwOrderHeaderArvName == null) {
                break missingId;
            }

            id = R.id.tvw_order_header_cost;
            TextView tvwOrderHeaderCost = ViewBindings.findChildViewById(rootView, id);
            if (tvwOrderHeaderCost == null) {
                break missingId;
            }

            id = R.id.tvw_order_header_driver;
            TextView tvwOrderHeaderDriver = ViewBindings.findChildViewById(rootView, id);
            if (tvwOrderHeaderDriver == null) {
                break missingId;
            }

            id = R.id.tvw_order_header_driver_detail;
            TextView tvwOrderHeaderDriverDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvwOrderHeaderDriverDetail == null) {
                break missingId;
            }

            id = R.id.tvw_order_header_extern_data_string;
            TextView tvwOrderHeaderExternDataString = ViewBindings.findChildViewById(rootView, id);
            if (tvwOrderHeaderExternDataString == null) {
                break missingId;
            }

            id = R.id.tvw_order_header_state;
            TextView tvwOrderHeaderState = ViewBindings.findChildViewById(rootView, id);
            if (tvwOrderHeaderState == null) {
                break missingId;
            }

            id = R.id.tvw_order_header_time;
            TextView tvwOrderHeaderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvwOrderHeaderTime == null) {
                break missingId;
            }

            // The root cast comes after all seven lookups succeed. A root that is not a
            // LinearLayout therefore fails here with ClassCastException rather than with the
            // missing-view message.
            return new RvHeaderMainOrderListBinding((LinearLayout) rootView, tvwOrderHeaderArvName,
                    tvwOrderHeaderCost, tvwOrderHeaderDriver, tvwOrderHeaderDriverDetail,
                    tvwOrderHeaderExternDataString, tvwOrderHeaderState, tvwOrderHeaderTime);
        }
        // getResourceName turns the numeric id left by the failed step back into its resource
        // name, for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
