/*
 * Binds the four required views of R.layout.activity_cash_misu_list into final fields; the root of
 * this layout must be a LinearLayout. inflate builds the layout and hands its root to bind. bind
 * checks border, layReportCount, recyclerView and tvwCashMisuSum in that order and throws a
 * NullPointerException that names the first id it cannot find.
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
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;

public final class ActivityCashMisuListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout layReportCount;

  /**
   * Found with the same lookup as the platform views; the view with id recycler_view must be a
   * CustomRecyclerView, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final TextView tvwCashMisuSum;

  public ActivityCashMisuListBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull LinearLayout layReportCount, @NonNull CustomRecyclerView recyclerView,
      @NonNull TextView tvwCashMisuSum) {
    this.rootView = rootView;
    this.border = border;
    this.layReportCount = layReportCount;
    this.recyclerView = recyclerView;
    this.tvwCashMisuSum = tvwCashMisuSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashMisuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashMisuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; when attaching is
    // requested, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cash_misu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashMisuListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that failed.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.lay_report_count;
      LinearLayout layReportCount = ViewBindings.findChildViewById(rootView, id);
      if (layReportCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvw_cash_misu_sum;
      TextView tvwCashMisuSum = ViewBindings.findChildViewById(rootView, id);
      if (tvwCashMisuSum == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, and the cast requires the layout root to be
      // a LinearLayout.
      return new ActivityCashMisuListBinding((LinearLayout) rootView, border, layReportCount,
          recyclerView, tvwCashMisuSum);
    }
    // The resource name is looked up only on this failure path, so it adds no cost when all views
    // are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
