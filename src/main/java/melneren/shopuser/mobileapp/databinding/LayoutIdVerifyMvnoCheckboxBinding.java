/*
 * Abstract binding for the checkbox row layout. It holds a border view, a checkbox and a text
 * view, and it declares two bindable strings, ispTypeName and mvnoListText. A subclass implements
 * their abstract setters to write them into the checkbox label and the text view. All of the
 * static inflate and bind overloads resolve to that one layout resource, and the component-free
 * forms supply DataBindingUtil.getDefaultComponent().
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.shopuser.mobileapp.R;

public abstract class LayoutIdVerifyMvnoCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  /**
   * The checkbox is the view that displays ispTypeName; its checked state is not bound here.
   */
  @NonNull
  public final AppCompatCheckBox ispTypeCheckbox;

  @NonNull
  public final AppCompatTextView mvnoListTextView;

  /**
   * These fields hold the last values passed to the setters, and the getters return them as
   * stored. Assigning the fields directly requests no rebind.
   */
  public String ispTypeName;

  public String mvnoListText;

  public LayoutIdVerifyMvnoCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border, AppCompatCheckBox ispTypeCheckbox,
      AppCompatTextView mvnoListTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.ispTypeCheckbox = ispTypeCheckbox;
    this.mvnoListTextView = mvnoListTextView;
  }

  public abstract void setIspTypeName(@Nullable String ispTypeName);

  @Nullable
  public String getIspTypeName() {
    return ispTypeName;
  }

  public abstract void setMvnoListText(@Nullable String mvnoListText);

  @Nullable
  public String getMvnoListText() {
    return mvnoListText;
  }

  @NonNull
  public static LayoutIdVerifyMvnoCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutIdVerifyMvnoCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyMvnoCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component and are the ones that call
    // inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_mvno_checkbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyMvnoCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_mvno_checkbox, null, false, component);
  }

  public static LayoutIdVerifyMvnoCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIdVerifyMvnoCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating a new one.
    return (LayoutIdVerifyMvnoCheckboxBinding)ViewDataBinding.bind(component, view, R.layout.layout_id_verify_mvno_checkbox);
  }
}
