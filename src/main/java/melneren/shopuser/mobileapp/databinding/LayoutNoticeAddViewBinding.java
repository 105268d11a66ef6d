/*
 * Binds the layout_notice_add_view resource, a LinearLayout holding btnNoticeNotShow and
 * tvwNoticeCount, so callers reach those views as final fields. Both inflate overloads go through
 * bind, which looks up the button and then the text view and throws if either is absent, so a
 * binding returned from bind holds both.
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

public final class LayoutNoticeAddViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNoticeNotShow;

  @NonNull
  public final TextView tvwNoticeCount;

  public LayoutNoticeAddViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNoticeNotShow, @NonNull TextView tvwNoticeCount) {
    this.rootView = rootView;
    this.btnNoticeNotShow = btnNoticeNotShow;
    this.tvwNoticeCount = tvwNoticeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout params; the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so passing true with
    // a null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_notice_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeAddViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_notice_not_show;
      Button btnNoticeNotShow = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeNotShow == null) {
        break missingId;
      }

      id = R.id.tvw_notice_count;
      TextView tvwNoticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwNoticeCount == null) {
        // Getting here means btnNoticeNotShow was found, and id names tvw_notice_count for the
        // message.
        break missingId;
      }

      return new LayoutNoticeAddViewBinding((LinearLayout) rootView, btnNoticeNotShow,
          tvwNoticeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
