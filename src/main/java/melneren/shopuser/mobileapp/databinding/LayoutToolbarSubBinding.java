/*
 * Holds typed references to the views of the layout_toolbar_sub layout: a toolbar, a back-button
 * container, its icon and a title. Instances come from inflating that layout or from binding a
 * view that is already inflated. The three short factory methods pass DataBindingUtil's default
 * component to the deprecated overloads, and those hand the layout resource to ViewDataBinding's
 * inflateInternal or bind. This abstract class only stores the views, and a subclass supplies the
 * rebinding behaviour.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.shopuser.mobileapp.R;

public abstract class LayoutToolbarSubBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBtnBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppCompatImageView viewBtnBack;

  /**
   * The four views are kept as final fields, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public LayoutToolbarSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, LinearLayout toolbarBtnBack, TextView toolbarTitle,
      AppCompatImageView viewBtnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarBtnBack = toolbarBtnBack;
    this.toolbarTitle = toolbarTitle;
    this.viewBtnBack = viewBtnBack;
  }

  @NonNull
  public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolbarSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root and attached to it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_sub, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned binding's root view has no parent until the caller
    // adds it.
    return ViewDataBinding.<LayoutToolbarSubBinding>inflateInternal(inflater, R.layout.layout_toolbar_sub, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_toolbar_sub, because the binding is
    // resolved for that layout id.
    return (LayoutToolbarSubBinding)bind(component, view, R.layout.layout_toolbar_sub);
  }
}
