/*
 * Binds the phone-number input layout to typed references to its save button, two EditText fields
 * and a Toolbar. inflate loads R.layout.activity_phonenum_input and passes the root to bind, which
 * finds the four children in turn and stops at the first id it cannot find.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivityPhonenumInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPhoneSave;

  @NonNull
  public final EditText inputid;

  @NonNull
  public final EditText inputidConfirm;

  @NonNull
  public final Toolbar toolbar;

  public ActivityPhonenumInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPhoneSave, @NonNull EditText inputid, @NonNull EditText inputidConfirm,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnPhoneSave = btnPhoneSave;
    this.inputid = inputid;
    this.inputidConfirm = inputidConfirm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonenumInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonenumInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not the parent, comes back for bind; the
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phonenum_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonenumInputBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup, so a break leaves it pointing at the
    // missing view.
    missingId: {
      id = R.id.btn_phone_save;
      Button btnPhoneSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneSave == null) {
        break missingId;
      }

      id = R.id.inputid;
      EditText inputid = ViewBindings.findChildViewById(rootView, id);
      if (inputid == null) {
        break missingId;
      }

      id = R.id.inputid_confirm;
      EditText inputidConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputidConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar type is the androidx.appcompat one, so a plain android.widget.Toolbar under
      // this id raises ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the declared type of rootView.
      return new ActivityPhonenumInputBinding((LinearLayout) rootView, btnPhoneSave, inputid,
          inputidConfirm, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
