/*
 * Abstract binding for the dialog layout. It holds a title, three description labels, two border
 * views, a close button, and a LinearLayout whose three entries are each a full channel-button
 * binding rather than a plain view. It declares no bindable variables of its own; the buttons'
 * content is set through their own bindings. All of its static inflate and bind overloads resolve
 * to the dialog layout resource, and the component-free versions fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutIdVerifyDialogBinding extends ViewDataBinding {
  /**
   * Each of the three button fields is the included layout's own binding. Its image and title are
   * changed through that binding's setters, not through views held here.
   */
  @NonNull
  public final LayoutIdVerifyChannelButtonBinding btnVerifyChannelKakao;

  @NonNull
  public final LayoutIdVerifyChannelButtonBinding btnVerifyChannelNaver;

  @NonNull
  public final LayoutIdVerifyChannelButtonBinding btnVerifyChannelPass;

  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  /**
   * No binding expression in the subclass writes to the border, close-button, label or title
   * views, so anything shown on them is set by other code.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout layVerifyChannelButtons;

  @NonNull
  public final TextView labelIdVerifyDescription1;

  @NonNull
  public final TextView labelIdVerifyDescription2;

  @NonNull
  public final TextView labelIdVerifyDescription3;

  @NonNull
  public final TextView tvwDlgTitle;

  public LayoutIdVerifyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border1, View border2, Button btnClose, LayoutIdVerifyChannelButtonBinding btnVerifyChannelKakao,
      LayoutIdVerifyChannelButtonBinding btnVerifyChannelNaver,
      LayoutIdVerifyChannelButtonBinding btnVerifyChannelPass, TextView labelIdVerifyDescription1,
      TextView labelIdVerifyDescription2, TextView labelIdVerifyDescription3,
      LinearLayout layVerifyChannelButtons, TextView tvwDlgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border1 = border1;
    this.border2 = border2;
    this.btnClose = btnClose;
    this.btnVerifyChannelKakao = btnVerifyChannelKakao;
    this.btnVerifyChannelNaver = btnVerifyChannelNaver;
    this.btnVerifyChannelPass = btnVerifyChannelPass;
    this.labelIdVerifyDescription1 = labelIdVerifyDescription1;
    this.labelIdVerifyDescription2 = labelIdVerifyDescription2;
    this.labelIdVerifyDescription3 = labelIdVerifyDescription3;
    this.layVerifyChannelButtons = layVerifyChannelButtons;
    this.tvwDlgTitle = tvwDlgTitle;
  }

  @NonNull
  public static LayoutIdVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutIdVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly and are the ones that call
    // inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the dialog without a parent and without attaching it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_dialog, null, false, component);
  }

  public static LayoutIdVerifyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIdVerifyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already exists and casts the library's result to the dialog binding
    // type.
    return (LayoutIdVerifyDialogBinding)ViewDataBinding.bind(component, view, R.layout.layout_id_verify_dialog);
  }
}
