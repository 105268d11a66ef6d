/*
 * Binds a shop-customer list header whose only referenced view is its LinearLayout root. inflate
 * builds R.layout.rv_header_shop_customer_list and optionally attaches it. bind wraps the root
 * with no child lookups, so it cannot fail for a missing child, only for a null root or a wrong
 * root type.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melneren.shopuser.mobileapp.R;

public final class RvHeaderShopCustomerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public RvHeaderShopCustomerListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvHeaderShopCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvHeaderShopCustomerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the row stays detached. The addView below needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rv_header_shop_customer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvHeaderShopCustomerListBinding bind(@NonNull View rootView) {
        // An explicit null check, because the body below would otherwise wrap null without
        // complaint. It throws a NullPointerException naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LinearLayout.
        return new RvHeaderShopCustomerListBinding((LinearLayout) rootView);
    }
}
