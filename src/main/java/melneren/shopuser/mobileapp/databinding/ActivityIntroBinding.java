/*
 * Wraps the activity_intro layout with final fields for a Button, a CheckBox, two EditTexts, an
 * ImageView and a TextView. Callers get an instance from either inflate method, both of which
 * delegate to bind, or from bind on an existing tree. bind finds each child by ID in a fixed order
 * and throws a NullPointerException naming the first one absent. There is no nested binding, so
 * all six lookups are plain findChildViewById calls.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnIntroLogin;

  @NonNull
  public final CheckBox chkIntroSave;

  @NonNull
  public final EditText edtIntroId;

  @NonNull
  public final EditText edtIntroPw;

  @NonNull
  public final ImageView ivwMainLogo;

  @NonNull
  public final TextView tvwVersion;

  /**
   * Does not check its arguments; bind is the path that ensures each one was found.
   */
  public ActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull Button btnIntroLogin,
      @NonNull CheckBox chkIntroSave, @NonNull EditText edtIntroId, @NonNull EditText edtIntroPw,
      @NonNull ImageView ivwMainLogo, @NonNull TextView tvwVersion) {
    this.rootView = rootView;
    this.btnIntroLogin = btnIntroLogin;
    this.chkIntroSave = chkIntroSave;
    this.edtIntroId = edtIntroId;
    this.edtIntroPw = edtIntroPw;
    this.ivwMainLogo = ivwMainLogo;
    this.tvwVersion = tvwVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned; the addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // The order runs from btn_intro_login to tvw_version; if only tvw_version is missing, the five
    // earlier lookups still succeed before the break.
    missingId: {
      id = R.id.btn_intro_login;
      Button btnIntroLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroLogin == null) {
        break missingId;
      }

      id = R.id.chk_intro_save;
      CheckBox chkIntroSave = ViewBindings.findChildViewById(rootView, id);
      if (chkIntroSave == null) {
        break missingId;
      }

      id = R.id.edt_intro_id;
      // Both EditTexts share a type, so only their IDs tell them apart; swapping the IDs in the
      // layout would not be caught here.
      EditText edtIntroId = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroId == null) {
        break missingId;
      }

      id = R.id.edt_intro_pw;
      EditText edtIntroPw = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroPw == null) {
        break missingId;
      }

      id = R.id.ivw_main_logo;
      ImageView ivwMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivwMainLogo == null) {
        break missingId;
      }

      id = R.id.tvw_version;
      TextView tvwVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvwVersion == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is of another type.
      return new ActivityIntroBinding((LinearLayout) rootView, btnIntroLogin, chkIntroSave,
          edtIntroId, edtIntroPw, ivwMainLogo, tvwVersion);
    }
    // id still holds the failed lookup, so the message shows that view's full resource name, in
    // the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
