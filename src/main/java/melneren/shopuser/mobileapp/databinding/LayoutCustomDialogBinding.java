/*
 * Holds typed references to a dialog layout: three buttons, each inside its own LinearLayout,
 * title and body text views, two plain View spacers and the viewDlg container. inflate loads
 * R.layout.layout_custom_dialog and hands the root to bind. bind checks 11 ids in order and either
 * returns a fully populated binding or throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class LayoutCustomDialogBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the root view to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDlgCancel;

  @NonNull
  public final Button btnDlgCenter;

  @NonNull
  public final Button btnDlgOk;

  @NonNull
  public final LinearLayout layDlgCancel;

  @NonNull
  public final LinearLayout layDlgCenter;

  @NonNull
  public final LinearLayout layDlgOk;

  @NonNull
  public final TextView tvwDlgBody;

  @NonNull
  public final TextView tvwDlgTitle;

  /**
   * Declared only as View, so bind accepts a view of any class under this id, and callers reach it
   * through View methods alone.
   */
  @NonNull
  public final View viewCenterEmpty;

  @NonNull
  public final LinearLayout viewDlg;

  @NonNull
  public final View viewEmpty;

  /**
   * Keeps the views as passed; bind is the path that ensures none is null.
   */
  public LayoutCustomDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDlgCancel,
      @NonNull Button btnDlgCenter, @NonNull Button btnDlgOk, @NonNull LinearLayout layDlgCancel,
      @NonNull LinearLayout layDlgCenter, @NonNull LinearLayout layDlgOk,
      @NonNull TextView tvwDlgBody, @NonNull TextView tvwDlgTitle, @NonNull View viewCenterEmpty,
      @NonNull LinearLayout viewDlg, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.btnDlgCancel = btnDlgCancel;
    this.btnDlgCenter = btnDlgCenter;
    this.btnDlgOk = btnDlgOk;
    this.layDlgCancel = layDlgCancel;
    this.layDlgCenter = layDlgCenter;
    this.layDlgOk = layDlgOk;
    this.tvwDlgBody = tvwDlgBody;
    this.tvwDlgTitle = tvwDlgTitle;
    this.viewCenterEmpty = viewCenterEmpty;
    this.viewDlg = viewDlg;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done separately so that bind always
    // receives the dialog's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the children in field order; the first null result breaks out, so an exception names
   * only one absent view.
   */
  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Updated before every lookup so that the break leaves the id of the view that was not
      // found.
      id = R.id.btn_dlg_cancel;
      Button btnDlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDlgCancel == null) {
        break missingId;
      }

      id = R.id.btn_dlg_center;
      Button btnDlgCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnDlgCenter == null) {
        break missingId;
      }

      id = R.id.btn_dlg_ok;
      Button btnDlgOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDlgOk == null) {
        break missingId;
      }

      id = R.id.lay_dlg_cancel;
      LinearLayout layDlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (layDlgCancel == null) {
        break missingId;
      }

      id = R.id.lay_dlg_center;
      LinearLayout layDlgCenter = ViewBindings.findChildViewById(rootView, id);
      if (layDlgCenter == null) {
        break missingId;
      }

      id = R.id.lay_dlg_ok;
      LinearLayout layDlgOk = ViewBindings.findChildViewById(rootView, id);
      if (layDlgOk == null) {
        break missingId;
      }

      id = R.id.tvw_dlg_body;
      TextView tvwDlgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvwDlgBody == null) {
        break missingId;
      }

      id = R.id.tvw_dlg_title;
      TextView tvwDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwDlgTitle == null) {
        break missingId;
      }

      id = R.id.view_center_empty;
      View viewCenterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterEmpty == null) {
        break missingId;
      }

      id = R.id.view_dlg;
      LinearLayout viewDlg = ViewBindings.findChildViewById(rootView, id);
      if (viewDlg == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Only reached after all 11 views were found.
      return new LayoutCustomDialogBinding((LinearLayout) rootView, btnDlgCancel, btnDlgCenter,
          btnDlgOk, layDlgCancel, layDlgCenter, layDlgOk, tvwDlgBody, tvwDlgTitle, viewCenterEmpty,
          viewDlg, viewEmpty);
    }
    // Converts the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
