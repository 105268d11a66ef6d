/*
 * Binds the notice-list row: inflate builds the view tree from rv_item_notice_list, then bind
 * finds a head and two body TextViews under the LinearLayout root and keeps them in final fields.
 * Callers fill those fields and hand getRoot() to whatever container shows the row.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class RvItemNoticeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvwBody0;

  @NonNull
  public final TextView tvwBody1;

  @NonNull
  public final TextView tvwHead;

  public RvItemNoticeListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwBody0,
      @NonNull TextView tvwBody1, @NonNull TextView tvwHead) {
    this.rootView = rootView;
    this.tvwBody0 = tvwBody0;
    this.tvwBody1 = tvwBody1;
    this.tvwHead = tvwHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below so that the
    // returned view is the inflated root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.rv_item_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemNoticeListBinding bind(@NonNull View rootView) {
    // The first child view that is not found is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the ID that failed. If tvw_body_0 is found
    // but tvw_body_1 is not, the message names tvw_body_1.
    missingId: {
      id = R.id.tvw_body_0;
      TextView tvwBody0 = ViewBindings.findChildViewById(rootView, id);
      if (tvwBody0 == null) {
        break missingId;
      }

      id = R.id.tvw_body_1;
      TextView tvwBody1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwBody1 == null) {
        break missingId;
      }

      id = R.id.tvw_head;
      TextView tvwHead = ViewBindings.findChildViewById(rootView, id);
      if (tvwHead == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RvItemNoticeListBinding((LinearLayout) rootView, tvwBody0, tvwBody1, tvwHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
