/*
 * Holds typed references to the views of a dialog layout. The dialog has a title, two border
 * views, a list container, an OK button and three entries, each of which is a nested binding of
 * the same checkbox layout. Callers get an instance through the static inflate or bind methods,
 * which hand the layout resource to the data binding library. The library builds the concrete
 * subclass, and that subclass passes the located views into the constructor here. Overloads
 * without a component argument forward DataBindingUtil's default component.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.shopuser.mobileapp.R;

/**
 * Abstract so that the library can supply the concrete class that tracks changes. Every field is
 * final and is assigned once in the constructor.
 */
public abstract class LayoutIdVerifyMvnoSelectDialogBinding extends ViewDataBinding {
    @NonNull
    public final View border1;

    @NonNull
    public final View border2;

    @NonNull
    public final Button btnOk;

    /**
     * Each entry is a nested binding rather than a raw view, so callers reach its contents through
     * that binding's own fields and setters.
     */
    @NonNull
    public final LayoutIdVerifyMvnoCheckboxBinding mvnoTypeKTLayout;

    @NonNull
    public final LayoutIdVerifyMvnoCheckboxBinding mvnoTypeLGLayout;

    @NonNull
    public final LinearLayout mvnoTypeList;

    @NonNull
    public final LayoutIdVerifyMvnoCheckboxBinding mvnoTypeSKTLayout;

    @NonNull
    public final TextView tvwDlgTitle;

    /**
     * _localFieldCount tells the base class how many observed slots to reserve, one for each
     * nested binding the subclass registers.
     */
    public LayoutIdVerifyMvnoSelectDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View border1, View border2, Button btnOk,
        LayoutIdVerifyMvnoCheckboxBinding mvnoTypeKTLayout,
        LayoutIdVerifyMvnoCheckboxBinding mvnoTypeLGLayout, LinearLayout mvnoTypeList,
        LayoutIdVerifyMvnoCheckboxBinding mvnoTypeSKTLayout, TextView tvwDlgTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border1 = border1;
        this.border2 = border2;
        this.btnOk = btnOk;
        this.mvnoTypeKTLayout = mvnoTypeKTLayout;
        this.mvnoTypeLGLayout = mvnoTypeLGLayout;
        this.mvnoTypeList = mvnoTypeList;
        this.mvnoTypeSKTLayout = mvnoTypeSKTLayout;
        this.tvwDlgTitle = tvwDlgTitle;
    }

    @NonNull
    public static LayoutIdVerifyMvnoSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutIdVerifyMvnoSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root into a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_mvno_select_dialog, null, false, component);
    }

    @NonNull
    public static LayoutIdVerifyMvnoSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutIdVerifyMvnoSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The given root supplies layout parameters for the inflated view and, when attachToRoot
        // is true, receives it as a child.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_mvno_select_dialog, root, attachToRoot, component);
    }

    public static LayoutIdVerifyMvnoSelectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutIdVerifyMvnoSelectDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast expects view to be the root of this dialog layout, so that the library resolves
        // this binding type for it.
        return (LayoutIdVerifyMvnoSelectDialogBinding)bind(component, view, R.layout.layout_id_verify_mvno_select_dialog);
    }
}
