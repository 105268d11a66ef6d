/*
 * View binding for activity_my_call_money_list with a search button, a LinearLayout layTotal, two
 * RecyclerViews (recyclerView and totalRecyclerView) and a search-date TextView under a
 * RelativeLayout root. bind resolves the five children in sequence and throws on the first one
 * that is absent. inflate creates the layout and routes it through bind, so both paths share the
 * same checks.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivityMyCallMoneyListBinding implements ViewBinding {

    @NonNull
    public final ImageButton btnSearch;

    @NonNull
    public final LinearLayout layTotal;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView totalRecyclerView;

    @NonNull
    public final TextView tvwSearchDate;

    /**
     * The two RecyclerView arguments have the same type and sit side by side, so callers of this
     * constructor must pass recyclerView before totalRecyclerView.
     */
    public ActivityMyCallMoneyListBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageButton imageButton, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull RecyclerView totalRecyclerView, @NonNull TextView textView) {
        this.rootLayout = relativeLayout;
        this.btnSearch = imageButton;
        this.layTotal = linearLayout;
        this.recyclerView = recyclerView;
        this.totalRecyclerView = totalRecyclerView;
        this.tvwSearchDate = textView;
    }

    @NonNull
    public static ActivityMyCallMoneyListBinding bind(@NonNull View view) {
        // i tracks the id of the lookup in progress. For example, if btn_search, lay_total and
        // recycler_view are found but total_recycler_view is not, i equals
        // R.id.total_recycler_view at the throw and tvw_search_date is never looked up.
        int i = R.id.btn_search;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_search);
        if (imageButton != null) {
            i = R.id.lay_total;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lay_total);
            if (linearLayout != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    i = R.id.total_recycler_view;
                    RecyclerView totalRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.total_recycler_view);
                    if (totalRecyclerView != null) {
                        i = R.id.tvw_search_date;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvw_search_date);
                        if (textView != null) {
                            return new ActivityMyCallMoneyListBinding((RelativeLayout) view, imageButton, linearLayout, recyclerView, totalRecyclerView, textView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message; this line
        // is reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityMyCallMoneyListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attaching, the root is returned detached for the caller to place.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMyCallMoneyListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_my_call_money_list, viewGroup, false);
        if (attachToParent) {
            // viewGroup may be null only when attachToParent is false; otherwise addView throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
