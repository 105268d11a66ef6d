/*
 * Wraps a key-value list row and exposes its LinearLayout root and its value TextView as final
 * fields. Either inflate overload builds the tree from R.layout.list_item_small_key_value and
 * hands it to bind. bind checks the one required child and only then builds the holder. The
 * constructor stores whatever it is given without checks.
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

public final class ListItemSmallKeyValueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root view itself into both fields.
     */
    @NonNull
    public final LinearLayout layoutListItem;

    @NonNull
    public final TextView tvwValue;

    public ListItemSmallKeyValueBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutListItem, @NonNull TextView tvwValue) {
        this.rootView = rootView;
        this.layoutListItem = layoutListItem;
        this.tvwValue = tvwValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSmallKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSmallKeyValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater make layout params for that container, while false
        // keeps the row detached. Attaching happens only in the next step, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_small_key_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSmallKeyValueBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return to the exception code, with
        // id still holding the resource id that was not found.
        missingId: {
            // This cast throws ClassCastException when the root is not a LinearLayout, before any
            // child lookup runs.
            LinearLayout layoutListItem = (LinearLayout) rootView;

            id = R.id.tvw_value;
            TextView tvwValue = ViewBindings.findChildViewById(rootView, id);
            if (tvwValue == null) {
                break missingId;
            }

            return new ListItemSmallKeyValueBinding((LinearLayout) rootView, layoutListItem,
                    tvwValue);
        }
        // If tvw_value is absent, the message is the fixed prefix followed by the resource name
        // that Android reports for that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
