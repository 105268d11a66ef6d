/*
 * Binds the message screen layout. inflate inflates activity_receive_message and hands its root to
 * bind. bind looks up eight required child views in a fixed order and returns a binding that holds
 * them together with the RelativeLayout root. If any lookup returns null, bind throws, naming the
 * first missing ID, and no object is built.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivityReceiveMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvwBody;

  @NonNull
  public final TextView tvwHead;

  @NonNull
  public final TextView tvwRegDate;

  @NonNull
  public final TextView tvwRegPrsn;

  /**
   * Assigns references without checking them; only bind guarantees they are non-null.
   */
  public ActivityReceiveMessageBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull Button btnAnswer, @NonNull Button btnClose, @NonNull ScrollView scrollView,
      @NonNull TextView tvwBody, @NonNull TextView tvwHead, @NonNull TextView tvwRegDate,
      @NonNull TextView tvwRegPrsn) {
    this.rootView = rootView;
    this.border = border;
    this.btnAnswer = btnAnswer;
    this.btnClose = btnClose;
    this.scrollView = scrollView;
    this.tvwBody = tvwBody;
    this.tvwHead = tvwHead;
    this.tvwRegDate = tvwRegDate;
    this.tvwRegPrsn = tvwRegPrsn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view, not the parent, is returned and bound.
    // The parent only supplies layout params, and attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_receive_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported: if btn_answer and tvw_body are both absent,
    // btn_answer is named.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_answer;
      Button btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the other IDs in this file, and must match the layout
      // resource exactly.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvw_body;
      TextView tvwBody = ViewBindings.findChildViewById(rootView, id);
      if (tvwBody == null) {
        break missingId;
      }

      id = R.id.tvw_head;
      TextView tvwHead = ViewBindings.findChildViewById(rootView, id);
      if (tvwHead == null) {
        break missingId;
      }

      id = R.id.tvw_reg_date;
      TextView tvwRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwRegDate == null) {
        break missingId;
      }

      id = R.id.tvw_reg_prsn;
      TextView tvwRegPrsn = ViewBindings.findChildViewById(rootView, id);
      if (tvwRegPrsn == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all eight children are found; a different root
      // type throws a ClassCastException.
      return new ActivityReceiveMessageBinding((RelativeLayout) rootView, border, btnAnswer,
          btnClose, scrollView, tvwBody, tvwHead, tvwRegDate, tvwRegPrsn);
    }
    // id still holds the ID of the failed lookup, which is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
