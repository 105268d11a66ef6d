/*
 * Wraps a list row whose root is itself a single TextView, so binding needs no child lookups.
 * inflate creates the view from R.layout.list_item_standard_text and adds it to the parent only
 * when asked. bind then casts it into the holder.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melneren.shopuser.mobileapp.R;

public final class ListItemStandardTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ListItemStandardTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStandardTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStandardTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching the row. The explicit addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_standard_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStandardTextBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException naming the argument. A root that is not a
        // TextView fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ListItemStandardTextBinding((TextView) rootView);
    }
}
