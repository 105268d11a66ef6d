/*
 * Binds a list item whose LinearLayout root holds five TextViews. inflate builds
 * R.layout.rv_item_cash_point_request and passes the result to bind. bind resolves the children by
 * id in constructor order and returns the holder only if none is missing. Otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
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

public final class RvItemCashPointRequestBinding implements ViewBinding {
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

    /**
     * The constructor takes the views as given and does not check them. Only bind verifies that
     * each one exists under the root.
     */
    public RvItemCashPointRequestBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvwBody0, @NonNull TextView tvwBody1, @NonNull TextView tvwHead,
            @NonNull TextView tvwLeft0, @NonNull TextView tvwMemo) {
        this.rootView = rootView;
        this.tvwBody0 = tvwBody0;
        this.tvwBody1 = tvwBody1;
        this.tvwHead = tvwHead;
        this.tvwLeft0 = tvwLeft0;
        this.tvwMemo = tvwMemo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemCashPointRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemCashPointRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only. If attachToParent is true, addView runs next and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_item_cash_point_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemCashPointRequestBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the five lookups, so a break leaves it naming the view
        // that failed.
        missingId: {
            // Checks run tvw_body_0, tvw_body_1, tvw_head, tvw_left_0, tvw_memo. For example, a
            // layout lacking only tvw_head passes two checks and stops on the third, and the error
            // names tvw_head.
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

            // Reached only when all five lookups are non-null. The root cast can still throw
            // ClassCastException if the root is not a LinearLayout.
            return new RvItemCashPointRequestBinding((LinearLayout) rootView, tvwBody0, tvwBody1,
                    tvwHead, tvwLeft0, tvwMemo);
        }
        // Converts the failed id back to its resource name, so the error message points at the
        // exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
