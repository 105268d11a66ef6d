/*
 * Builds typed references to the views of the activity_notice_detail layout: a border, an image, a
 * scroll view and three text views for head, date and body. Either inflate overload creates the
 * tree and passes its root to bind, which looks up each child and throws when any is absent. The
 * root must be a RelativeLayout.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView ivwImg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvwBody;

  @NonNull
  public final TextView tvwDate;

  @NonNull
  public final TextView tvwHead;

  /**
   * All seven views are taken by position, with three TextViews in a row, so bind must pass
   * tvwBody, tvwDate and tvwHead in exactly this order or they bind to the wrong fields.
   */
  public ActivityNoticeDetailBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull ImageView ivwImg, @NonNull ScrollView scrollView, @NonNull TextView tvwBody,
      @NonNull TextView tvwDate, @NonNull TextView tvwHead) {
    this.rootView = rootView;
    this.border = border;
    this.ivwImg = ivwImg;
    this.scrollView = scrollView;
    this.tvwBody = tvwBody;
    this.tvwDate = tvwDate;
    this.tvwHead = tvwHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build LayoutParams for the root; attaching is done
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break leaves this block with id still set to the view that was not found; lookups run
    // border, ivwImg, scrollView, tvwBody, tvwDate, tvwHead, so the first missing one in that
    // order is reported.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.ivw_img;
      ImageView ivwImg = ViewBindings.findChildViewById(rootView, id);
      if (ivwImg == null) {
        break missingId;
      }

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

      id = R.id.tvw_date;
      TextView tvwDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwDate == null) {
        break missingId;
      }

      id = R.id.tvw_head;
      TextView tvwHead = ViewBindings.findChildViewById(rootView, id);
      if (tvwHead == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityNoticeDetailBinding((RelativeLayout) rootView, border, ivwImg, scrollView,
          tvwBody, tvwDate, tvwHead);
    }
    // Turns the failing id into its package:id/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
