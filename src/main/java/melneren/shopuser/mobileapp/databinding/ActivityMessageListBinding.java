/*
 * View binding for activity_message_list that holds a border view, a search ImageButton, a
 * CustomRecyclerView and a search-date TextView below a RelativeLayout root. inflate creates the
 * view tree and hands it to bind. bind checks the four children in a fixed order and builds the
 * binding only once all of them are found.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;

public final class ActivityMessageListBinding implements ViewBinding {

    @NonNull
    public final View border;

    @NonNull
    public final ImageButton btnSearch;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvwSearchDate;

    /**
     * The arguments are stored as given; bind is the path that checks none of them is null.
     */
    public ActivityMessageListBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull ImageButton imageButton, @NonNull CustomRecyclerView customRecyclerView, @NonNull TextView textView) {
        this.rootLayout = relativeLayout;
        this.border = view;
        this.btnSearch = imageButton;
        this.recyclerView = customRecyclerView;
        this.tvwSearchDate = textView;
    }

    @NonNull
    public static ActivityMessageListBinding bind(@NonNull View view) {
        // Lookups run in the order border, btn_search, recycler_view, tvw_search_date, and i is
        // set to each id before its lookup. If only recycler_view is absent, the message carries
        // its resource name and tvw_search_date is never checked.
        int i = R.id.border;
        View childViewById = ViewBindings.findChildViewById(view, R.id.border);
        if (childViewById != null) {
            i = R.id.btn_search;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_search);
            if (imageButton != null) {
                i = R.id.recycler_view;
                CustomRecyclerView customRecyclerView = (CustomRecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (customRecyclerView != null) {
                    i = R.id.tvw_search_date;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvw_search_date);
                    if (textView != null) {
                        // The view handed to bind is cast to RelativeLayout, so binding a view
                        // whose root is another type fails here.
                        return new ActivityMessageListBinding((RelativeLayout) view, childViewById, imageButton, customRecyclerView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied by addView after inflating, so bind always receives the
        // inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_message_list, viewGroup, false);
        if (attachToParent) {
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
