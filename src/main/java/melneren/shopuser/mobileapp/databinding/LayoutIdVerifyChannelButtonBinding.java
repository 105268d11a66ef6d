/*
 * Abstract binding for the channel-button layout. It keeps that layout's image view and title
 * view, and it declares two bindable values, a title string and an image drawable, whose abstract
 * setters a subclass implements to push them into those views. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, so each
 * instance is built from that one layout.
 */
package melneren.shopuser.mobileapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.shopuser.mobileapp.R;

public abstract class LayoutIdVerifyChannelButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemTitle;

  /**
   * Holds the value last given to setItemTitleText, and getItemTitleText returns it as stored.
   * Assigning this field directly skips the dirty bit and the rebind that the subclass setter
   * requests.
   */
  public String itemTitleText;

  public Drawable itemImageSrc;

  public LayoutIdVerifyChannelButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemImage, AppCompatTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  public abstract void setItemTitleText(@Nullable String itemTitleText);

  @Nullable
  public String getItemTitleText() {
    return itemTitleText;
  }

  public abstract void setItemImageSrc(@Nullable Drawable itemImageSrc);

  @Nullable
  public Drawable getItemImageSrc() {
    return itemImageSrc;
  }

  @NonNull
  public static LayoutIdVerifyChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
    // component-taking overloads, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutIdVerifyChannelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly and are the ones that call
    // inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_channel_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is created without being attached to any
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_channel_button, null, false, component);
  }

  public static LayoutIdVerifyChannelButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIdVerifyChannelButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already exists instead of inflating a new one, and casts the
    // library's result to this type.
    return (LayoutIdVerifyChannelButtonBinding)ViewDataBinding.bind(component, view, R.layout.layout_id_verify_channel_button);
  }
}
