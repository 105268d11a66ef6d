/*
 * Gives typed access to the layout_message view tree: a LinearLayout root with a ScrollView and
 * four TextViews (tvwHead, tvwBody, tvwRegDate, tvwRegPrsn). inflate delegates to bind, which
 * looks the five children up in a fixed order and constructs the binding only when every lookup
 * succeeds; otherwise it throws before any binding exists.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class LayoutMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public LayoutMessageBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextView tvwBody, @NonNull TextView tvwHead, @NonNull TextView tvwRegDate,
      @NonNull TextView tvwRegPrsn) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvwBody = tvwBody;
    this.tvwHead = tvwHead;
    this.tvwRegDate = tvwRegDate;
    this.tvwRegPrsn = tvwRegPrsn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root whose layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take its layout params from it;
    // attaching is then done by addView.
    View root = inflater.inflate(R.layout.layout_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run scrollView, tvwBody, tvwHead, tvwRegDate, tvwRegPrsn. If tvwHead and
      // tvwRegPrsn are both absent, the break at tvwHead comes first and only tvw_head is
      // reported.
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

      // Reached only when all five lookups returned non-null; the root cast assumes the layout's
      // top element is a LinearLayout.
      return new LayoutMessageBinding((LinearLayout) rootView, scrollView, tvwBody, tvwHead,
          tvwRegDate, tvwRegPrsn);
    }
    // The full resource name reads like melneren.shopuser.mobileapp:id/tvw_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
