/*
 * Plain view binding for activity_map_naver that gives typed access to a border view, a floating
 * action button and a wait message TextView under a LinearLayout root. bind looks up each required
 * child by id and either builds the binding or throws. Both inflate overloads finish by calling
 * bind on the new view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import melneren.shopuser.mobileapp.R;

public final class ActivityMapNaverBinding implements ViewBinding {

    @NonNull
    public final View border;

    @NonNull
    public final FloatingActionButton buttonViewMap;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvwWaitMessage;

    public ActivityMapNaverBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull FloatingActionButton floatingActionButton, @NonNull TextView textView) {
        this.rootLayout = linearLayout;
        this.border = view;
        this.buttonViewMap = floatingActionButton;
        this.tvwWaitMessage = textView;
    }

    @NonNull
    public static ActivityMapNaverBinding bind(@NonNull View view) {
        // i holds the id currently being looked up, so the exception names the first missing view.
        // For example, if border is found but button_view_map is absent, i is R.id.button_view_map
        // when the throw runs.
        int i = R.id.border;
        View childViewById = ViewBindings.findChildViewById(view, R.id.border);
        if (childViewById != null) {
            i = R.id.button_view_map;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.button_view_map);
            if (floatingActionButton != null) {
                i = R.id.tvw_wait_message;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvw_wait_message);
                if (textView != null) {
                    // The root passed in must be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    return new ActivityMapNaverBinding((LinearLayout) view, childViewById, floatingActionButton, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityMapNaverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMapNaverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but with attachToParent false lets the parent supply layout
        // params without adding the view. A true flag then adds the view explicitly, which needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_map_naver, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
