/*
 * Binds a tab list item: a LinearLayout root holding a title TextView. inflate builds
 * R.layout.list_item_tab and passes the result to bind. bind looks up tvw_tab_title under the root
 * and either returns the holder or throws an exception naming the missing id.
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

public final class ListItemTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under the root by its id rather than by position, so moving it within the layout does
     * not affect binding.
     */
    @NonNull
    public final TextView tvwTabTitle;

    public ListItemTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwTabTitle) {
        this.rootView = rootView;
        this.tvwTabTitle = tvwTabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. The row is attached by addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTabBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before the lookup, so after the break it names exactly the view that was
        // not found.
        missingId: {
            id = R.id.tvw_tab_title;
            TextView tvwTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwTabTitle == null) {
                break missingId;
            }

            // The root is cast only after the title is found, so a root that is not a LinearLayout
            // throws ClassCastException at this point.
            return new ListItemTabBinding((LinearLayout) rootView, tvwTabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
