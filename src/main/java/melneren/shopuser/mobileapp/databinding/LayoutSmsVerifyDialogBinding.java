/*
 * Binds the layout_sms_verify_dialog resource, exposing its two buttons, the number input, two
 * LinearLayout containers, four TextViews and a plain View as final fields. inflate builds the
 * tree and hands its root to bind, which walks ten id lookups in field order and constructs the
 * binding only if every one succeeds. Each field is set once in the constructor, so a binding
 * refers to exactly one inflated tree for its whole life, and code that reinflates needs a new
 * binding.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class LayoutSmsVerifyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtSmsVerifyNumber;

  @NonNull
  public final LinearLayout layDlgCancel;

  @NonNull
  public final LinearLayout layDlgOk;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvWarningWrongCertificationNumber;

  @NonNull
  public final TextView tvwDlgBody;

  @NonNull
  public final TextView tvwDlgTitle;

  /**
   * Typed as plain View, so any view with the view_empty id satisfies its lookup regardless of its
   * class.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Public, so callers can also build a binding from views they found themselves; no lookup runs
   * on this path.
   */
  public LayoutSmsVerifyDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText edtSmsVerifyNumber,
      @NonNull LinearLayout layDlgCancel, @NonNull LinearLayout layDlgOk,
      @NonNull TextView tvTimer, @NonNull TextView tvWarningWrongCertificationNumber,
      @NonNull TextView tvwDlgBody, @NonNull TextView tvwDlgTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtSmsVerifyNumber = edtSmsVerifyNumber;
    this.layDlgCancel = layDlgCancel;
    this.layDlgOk = layDlgOk;
    this.tvTimer = tvTimer;
    this.tvWarningWrongCertificationNumber = tvWarningWrongCertificationNumber;
    this.tvwDlgBody = tvwDlgBody;
    this.tvwDlgTitle = tvwDlgTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmsVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmsVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params come from it, while attaching is deferred to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sms_verify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmsVerifyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_sms_verify_number;
      EditText edtSmsVerifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsVerifyNumber == null) {
        break missingId;
      }

      id = R.id.lay_dlg_cancel;
      // The containers are looked up as LinearLayout, so a view with lay_dlg_cancel of another
      // class throws ClassCastException here instead of reaching the break.
      LinearLayout layDlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (layDlgCancel == null) {
        break missingId;
      }

      id = R.id.lay_dlg_ok;
      LinearLayout layDlgOk = ViewBindings.findChildViewById(rootView, id);
      if (layDlgOk == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_warning_wrong_certification_number;
      TextView tvWarningWrongCertificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningWrongCertificationNumber == null) {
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

      id = R.id.view_empty;
      // Last of ten lookups: if btnCancel through tvwDlgTitle all exist but this one does not, id
      // is R.id.view_empty when the message is built.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element.
      return new LayoutSmsVerifyDialogBinding((LinearLayout) rootView, btnCancel, btnOk,
          edtSmsVerifyNumber, layDlgCancel, layDlgOk, tvTimer, tvWarningWrongCertificationNumber,
          tvwDlgBody, tvwDlgTitle, viewEmpty);
    }
    // The message reads like "Missing required view with ID:
    // melneren.shopuser.mobileapp:id/tv_timer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
