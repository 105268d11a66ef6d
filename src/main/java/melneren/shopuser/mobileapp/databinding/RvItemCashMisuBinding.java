/*
 * Binds a list item with four TextViews under a LinearLayout root. inflate builds
 * R.layout.rv_item_cash_misu, optionally attaches it to the parent, and hands the root to bind.
 * bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first missing one. The returned holder exposes the views as final fields, for the code that
 * fills each row.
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

public final class RvItemCashMisuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvwCashMisuDate;

    @NonNull
    public final TextView tvwCashMisuDepositName;

    @NonNull
    public final TextView tvwCashMisuMemo;

    @NonNull
    public final TextView tvwCashMisuPoint;

    /**
     * Stores the four views in the order bind finds them. Nothing here checks that they belong to
     * rootView.
     */
    public RvItemCashMisuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvwCashMisuDate, @NonNull TextView tvwCashMisuDepositName,
            @NonNull TextView tvwCashMisuMemo, @NonNull TextView tvwCashMisuPoint) {
        this.rootView = rootView;
        this.tvwCashMisuDate = tvwCashMisuDate;
        this.tvwCashMisuDepositName = tvwCashMisuDepositName;
        this.tvwCashMisuMemo = tvwCashMisuMemo;
        this.tvwCashMisuPoint = tvwCashMisuPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemCashMisuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemCashMisuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached with the parent's layout params, then adding it explicitly, means
        // bind always receives the row's own root. The parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.rv_item_cash_misu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemCashMisuBinding bind(@NonNull View rootView) {
        int id;
        // The label gives every failed lookup one exit that skips the return and reaches the
        // exception code.
        missingId: {
            // Order of checks: date, deposit name, memo, point. For example, if tvw_cash_misu_memo
            // and tvw_cash_misu_point are both absent, id is the memo id at the break, so only
            // memo is reported.
            id = R.id.tvw_cash_misu_date;
            TextView tvwCashMisuDate = ViewBindings.findChildViewById(rootView, id);
            if (tvwCashMisuDate == null) {
                break missingId;
            }

            id = R.id.tvw_cash_misu_deposit_name;
            TextView tvwCashMisuDepositName = ViewBindings.findChildViewById(rootView, id);
            if (tvwCashMisuDepositName == null) {
                break missingId;
            }

            id = R.id.tvw_cash_misu_memo;
            TextView tvwCashMisuMemo = ViewBindings.findChildViewById(rootView, id);
            if (tvwCashMisuMemo == null) {
                break missingId;
            }

            id = R.id.tvw_cash_misu_point;
            TextView tvwCashMisuPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvwCashMisuPoint == null) {
                break missingId;
            }

            // The root cast is done last, so a root of the wrong type surfaces as
            // ClassCastException only after all four lookups succeed.
            return new RvItemCashMisuBinding((LinearLayout) rootView, tvwCashMisuDate,
                    tvwCashMisuDepositName, tvwCashMisuMemo, tvwCashMisuPoint);
        }
        // Builds the message from the resource name of id, which still holds the failed lookup's
        // value from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
