/*
 * Binds the views of the activity_send_msg_to_company layout to typed final fields under a
 * RelativeLayout root. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and then pass the root to bind. bind looks up six child views by ID in field order and
 * returns a new binding only when each one is found; otherwise it throws, naming the first absent
 * ID.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivitySendMsgToCompanyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtMsgBody;

  @NonNull
  public final TextView tvwMessageCount;

  @NonNull
  public final TextView tvwSendTarget;

  /**
   * Assigns the views without checking them; only bind guarantees they are non-null and come from
   * one inflated layout.
   */
  public ActivitySendMsgToCompanyBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull Button btnClose, @NonNull Button btnOk, @NonNull EditText edtMsgBody,
      @NonNull TextView tvwMessageCount, @NonNull TextView tvwSendTarget) {
    this.rootView = rootView;
    this.border = border;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.edtMsgBody = edtMsgBody;
    this.tvwMessageCount = tvwMessageCount;
    this.tvwSendTarget = tvwSendTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMsgToCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMsgToCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the inflated root itself, and a non-null
    // parent is used here only for layout params.
    View root = inflater.inflate(R.layout.activity_send_msg_to_company, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMsgToCompanyBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failing lookup survives the break and
    // reaches the message below.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_msg_body;
      EditText edtMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (edtMsgBody == null) {
        break missingId;
      }

      id = R.id.tvw_message_count;
      TextView tvwMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwMessageCount == null) {
        break missingId;
      }

      id = R.id.tvw_send_target;
      TextView tvwSendTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvwSendTarget == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a RelativeLayout.
      return new ActivitySendMsgToCompanyBinding((RelativeLayout) rootView, border, btnClose, btnOk,
          edtMsgBody, tvwMessageCount, tvwSendTarget);
    }
    // Reached only through a break; for example, if edt_msg_body is the first missing view, the
    // message carries that ID's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
