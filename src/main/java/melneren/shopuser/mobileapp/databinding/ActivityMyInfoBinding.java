/*
 * Builds typed references to the views of the activity_my_info layout, so callers never search the
 * view tree themselves. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up each required child by id and passes them all to the constructor, which only stores
 * them. Thirteen numbered rows, 0 to 12, each have a LinearLayout container, a head TextView and a
 * body TextView, alongside a border, a ScrollView and one Button. Binding fails as a whole if any
 * single view is absent.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

/**
 * Holds one final reference per required view plus the root; nothing is nullable and nothing is
 * reassigned after construction.
 */
public final class ActivityMyInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  /**
   * The thirteen container fields run 0, 1, 10, 11, 12, 2 … 9 in text order, not numeric order;
   * row n's parts are layListContentN, tvwListHeadN and tvwListBodyN with the same N.
   */
  @NonNull
  public final LinearLayout layListContent0;

  @NonNull
  public final LinearLayout layListContent1;

  @NonNull
  public final LinearLayout layListContent10;

  @NonNull
  public final LinearLayout layListContent11;

  @NonNull
  public final LinearLayout layListContent12;

  @NonNull
  public final LinearLayout layListContent2;

  @NonNull
  public final LinearLayout layListContent3;

  @NonNull
  public final LinearLayout layListContent4;

  @NonNull
  public final LinearLayout layListContent5;

  @NonNull
  public final LinearLayout layListContent6;

  @NonNull
  public final LinearLayout layListContent7;

  @NonNull
  public final LinearLayout layListContent8;

  @NonNull
  public final LinearLayout layListContent9;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The only Button in the layout; every other bound child is a container, text view, scroll view
   * or plain View.
   */
  @NonNull
  public final Button showContract;

  /**
   * Body text views, one per row 0 to 12, in the same text order as the containers.
   */
  @NonNull
  public final TextView tvwListBody0;

  @NonNull
  public final TextView tvwListBody1;

  @NonNull
  public final TextView tvwListBody10;

  @NonNull
  public final TextView tvwListBody11;

  @NonNull
  public final TextView tvwListBody12;

  @NonNull
  public final TextView tvwListBody2;

  @NonNull
  public final TextView tvwListBody3;

  @NonNull
  public final TextView tvwListBody4;

  @NonNull
  public final TextView tvwListBody5;

  @NonNull
  public final TextView tvwListBody6;

  @NonNull
  public final TextView tvwListBody7;

  @NonNull
  public final TextView tvwListBody8;

  @NonNull
  public final TextView tvwListBody9;

  /**
   * Head text views, one per row 0 to 12, in the same text order.
   */
  @NonNull
  public final TextView tvwListHead0;

  @NonNull
  public final TextView tvwListHead1;

  @NonNull
  public final TextView tvwListHead10;

  @NonNull
  public final TextView tvwListHead11;

  @NonNull
  public final TextView tvwListHead12;

  @NonNull
  public final TextView tvwListHead2;

  @NonNull
  public final TextView tvwListHead3;

  @NonNull
  public final TextView tvwListHead4;

  @NonNull
  public final TextView tvwListHead5;

  @NonNull
  public final TextView tvwListHead6;

  @NonNull
  public final TextView tvwListHead7;

  @NonNull
  public final TextView tvwListHead8;

  @NonNull
  public final TextView tvwListHead9;

  /**
   * Takes all 43 views by position: root, border, 13 containers, scrollView, showContract, 13
   * bodies, then 13 heads. Many parameters share a type, so swapping two TextViews in a call still
   * compiles and silently binds the wrong rows; bind's call at the end must keep this exact order.
   */
  public ActivityMyInfoBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull LinearLayout layListContent0, @NonNull LinearLayout layListContent1,
      @NonNull LinearLayout layListContent10, @NonNull LinearLayout layListContent11,
      @NonNull LinearLayout layListContent12, @NonNull LinearLayout layListContent2,
      @NonNull LinearLayout layListContent3, @NonNull LinearLayout layListContent4,
      @NonNull LinearLayout layListContent5, @NonNull LinearLayout layListContent6,
      @NonNull LinearLayout layListContent7, @NonNull LinearLayout layListContent8,
      @NonNull LinearLayout layListContent9, @NonNull ScrollView scrollView,
      @NonNull Button showContract, @NonNull TextView tvwListBody0, @NonNull TextView tvwListBody1,
      @NonNull TextView tvwListBody10, @NonNull TextView tvwListBody11,
      @NonNull TextView tvwListBody12, @NonNull TextView tvwListBody2,
      @NonNull TextView tvwListBody3, @NonNull TextView tvwListBody4,
      @NonNull TextView tvwListBody5, @NonNull TextView tvwListBody6, @NonNull TextView tvwListBody7,
      @NonNull TextView tvwListBody8, @NonNull TextView tvwListBody9, @NonNull TextView tvwListHead0,
      @NonNull TextView tvwListHead1, @NonNull TextView tvwListHead10,
      @NonNull TextView tvwListHead11, @NonNull TextView tvwListHead12,
      @NonNull TextView tvwListHead2, @NonNull TextView tvwListHead3, @NonNull TextView tvwListHead4,
      @NonNull TextView tvwListHead5, @NonNull TextView tvwListHead6, @NonNull TextView tvwListHead7,
      @NonNull TextView tvwListHead8, @NonNull TextView tvwListHead9) {
    // Assigns without checks; the @NonNull marks are annotations only, so non-null values are
    // guaranteed only when the object is built through bind.
    this.rootView = rootView;
    this.border = border;
    this.layListContent0 = layListContent0;
    this.layListContent1 = layListContent1;
    this.layListContent10 = layListContent10;
    this.layListContent11 = layListContent11;
    this.layListContent12 = layListContent12;
    this.layListContent2 = layListContent2;
    this.layListContent3 = layListContent3;
    this.layListContent4 = layListContent4;
    this.layListContent5 = layListContent5;
    this.layListContent6 = layListContent6;
    this.layListContent7 = layListContent7;
    this.layListContent8 = layListContent8;
    this.layListContent9 = layListContent9;
    this.scrollView = scrollView;
    this.showContract = showContract;
    this.tvwListBody0 = tvwListBody0;
    this.tvwListBody1 = tvwListBody1;
    this.tvwListBody10 = tvwListBody10;
    this.tvwListBody11 = tvwListBody11;
    this.tvwListBody12 = tvwListBody12;
    this.tvwListBody2 = tvwListBody2;
    this.tvwListBody3 = tvwListBody3;
    this.tvwListBody4 = tvwListBody4;
    this.tvwListBody5 = tvwListBody5;
    this.tvwListBody6 = tvwListBody6;
    this.tvwListBody7 = tvwListBody7;
    this.tvwListBody8 = tvwListBody8;
    this.tvwListBody9 = tvwListBody9;
    this.tvwListHead0 = tvwListHead0;
    this.tvwListHead1 = tvwListHead1;
    this.tvwListHead10 = tvwListHead10;
    this.tvwListHead11 = tvwListHead11;
    this.tvwListHead12 = tvwListHead12;
    this.tvwListHead2 = tvwListHead2;
    this.tvwListHead3 = tvwListHead3;
    this.tvwListHead4 = tvwListHead4;
    this.tvwListHead5 = tvwListHead5;
    this.tvwListHead6 = tvwListHead6;
    this.tvwListHead7 = tvwListHead7;
    this.tvwListHead8 = tvwListHead8;
    this.tvwListHead9 = tvwListHead9;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not turned into
   * LayoutParams; the caller must attach the root somewhere, for example with setContentView.
   */
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build LayoutParams of the parent's type for the root.
    // The false flag keeps the inflater from attaching, so the result is always the layout's own
    // root, never the parent.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      // Attachment happens here, before bind, so the binding is returned with its root already in
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from any source, for example one inflated elsewhere. Views are looked up in
   * declaration order, so when several are missing the error names the first one in this order.
   */
  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break from this labeled block skips the return and goes to the error report below it; only
    // a complete set of views reaches the constructor.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = R.id.border;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // The row containers are looked up 0, 1, 10, 11, 12, then 2 to 9; with rows 3 and 11 both
      // missing, the error names row 11.
      id = R.id.lay_list_content_0;
      LinearLayout layListContent0 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent0 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_1;
      LinearLayout layListContent1 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent1 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_10;
      LinearLayout layListContent10 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent10 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_11;
      LinearLayout layListContent11 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent11 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_12;
      LinearLayout layListContent12 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent12 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_2;
      LinearLayout layListContent2 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent2 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_3;
      LinearLayout layListContent3 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent3 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_4;
      LinearLayout layListContent4 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent4 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_5;
      LinearLayout layListContent5 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent5 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_6;
      LinearLayout layListContent6 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent6 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_7;
      LinearLayout layListContent7 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent7 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_8;
      LinearLayout layListContent8 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent8 == null) {
        break missingId;
      }

      id = R.id.lay_list_content_9;
      LinearLayout layListContent9 = ViewBindings.findChildViewById(rootView, id);
      if (layListContent9 == null) {
        break missingId;
      }

      // These two ids are scrollView and showContract as written in R.id, unlike the snake_case
      // ids of the other views.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showContract;
      Button showContract = ViewBindings.findChildViewById(rootView, id);
      if (showContract == null) {
        break missingId;
      }

      // Body views are checked after all containers and the button, so a missing body is reported
      // only when those are all present.
      id = R.id.tvw_list_body_0;
      TextView tvwListBody0 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody0 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_1;
      TextView tvwListBody1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody1 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_10;
      TextView tvwListBody10 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody10 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_11;
      TextView tvwListBody11 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody11 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_12;
      TextView tvwListBody12 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody12 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_2;
      TextView tvwListBody2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody2 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_3;
      TextView tvwListBody3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody3 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_4;
      TextView tvwListBody4 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody4 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_5;
      TextView tvwListBody5 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody5 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_6;
      TextView tvwListBody6 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody6 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_7;
      TextView tvwListBody7 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody7 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_8;
      TextView tvwListBody8 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody8 == null) {
        break missingId;
      }

      id = R.id.tvw_list_body_9;
      TextView tvwListBody9 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListBody9 == null) {
        break missingId;
      }

      // Head views come last; a missing head is reported only if every other view was found.
      id = R.id.tvw_list_head_0;
      TextView tvwListHead0 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead0 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_1;
      TextView tvwListHead1 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead1 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_10;
      TextView tvwListHead10 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead10 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_11;
      TextView tvwListHead11 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead11 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_12;
      TextView tvwListHead12 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead12 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_2;
      TextView tvwListHead2 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead2 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_3;
      TextView tvwListHead3 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead3 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_4;
      TextView tvwListHead4 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead4 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_5;
      TextView tvwListHead5 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead5 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_6;
      TextView tvwListHead6 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead6 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_7;
      TextView tvwListHead7 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead7 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_8;
      TextView tvwListHead8 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead8 == null) {
        break missingId;
      }

      id = R.id.tvw_list_head_9;
      TextView tvwListHead9 = ViewBindings.findChildViewById(rootView, id);
      if (tvwListHead9 == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityMyInfoBinding((RelativeLayout) rootView, border, layListContent0,
          layListContent1, layListContent10, layListContent11, layListContent12, layListContent2,
          layListContent3, layListContent4, layListContent5, layListContent6, layListContent7,
          layListContent8, layListContent9, scrollView, showContract, tvwListBody0, tvwListBody1,
          tvwListBody10, tvwListBody11, tvwListBody12, tvwListBody2, tvwListBody3, tvwListBody4,
          tvwListBody5, tvwListBody6, tvwListBody7, tvwListBody8, tvwListBody9, tvwListHead0,
          tvwListHead1, tvwListHead10, tvwListHead11, tvwListHead12, tvwListHead2, tvwListHead3,
          tvwListHead4, tvwListHead5, tvwListHead6, tvwListHead7, tvwListHead8, tvwListHead9);
    }
    // Turns the failing integer id into its full resource name, in package:id/name form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails as a NullPointerException, so code catching only other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
