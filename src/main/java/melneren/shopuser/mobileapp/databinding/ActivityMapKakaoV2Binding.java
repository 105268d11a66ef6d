/*
 * Exposes the views of the activity_map_kakao_v2 layout as typed fields through data binding: a
 * border view, a floating action button, a map view and the nested toolbar binding. The bind
 * overloads wrap a view tree that already exists, and the inflate overloads build a new one. Each
 * overload without a component argument passes DataBindingUtil's default component on to the
 * variant that takes one. ActivityMapKakaoV2BindingImpl fills the fields and tracks what needs
 * rebinding.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kakao.vectormap.MapView;

import melneren.shopuser.mobileapp.R;

public abstract class ActivityMapKakaoV2Binding extends ViewDataBinding {

    @NonNull
    public final View border;

    @NonNull
    public final FloatingActionButton buttonViewMap;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final LayoutToolbarSubBinding toolbarLayout;

    /**
     * The int goes to ViewDataBinding as the count of observed fields;
     * ActivityMapKakaoV2BindingImpl passes 1, because its only watched slot is the toolbar
     * binding.
     */
    public ActivityMapKakaoV2Binding(Object obj, View view, int i, View border, FloatingActionButton buttonViewMap, MapView mapView, LayoutToolbarSubBinding toolbarLayout) {
        super(obj, view, i);
        this.border = border;
        this.buttonViewMap = buttonViewMap;
        this.mapView = mapView;
        this.toolbarLayout = toolbarLayout;
    }

    public static ActivityMapKakaoV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMapKakaoV2Binding bind(@NonNull View view, @Nullable Object obj) {
        // The cast relies on the binding created for R.layout.activity_map_kakao_v2 being of this
        // type.
        return (ActivityMapKakaoV2Binding) ViewDataBinding.bind(obj, view, R.layout.activity_map_kakao_v2);
    }

    @NonNull
    public static ActivityMapKakaoV2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMapKakaoV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMapKakaoV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent and no attaching, the returned root stands alone, and the caller must add
        // it to a hierarchy, for instance through setContentView.
        return (ActivityMapKakaoV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_map_kakao_v2, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityMapKakaoV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityMapKakaoV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_map_kakao_v2, viewGroup, attachToParent, obj);
    }
}
