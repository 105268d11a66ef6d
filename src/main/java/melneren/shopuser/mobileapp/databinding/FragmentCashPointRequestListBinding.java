/*
 * Binds the fragment_cash_point_request_list layout, which must have a RelativeLayout root holding
 * a CustomRecyclerView with id recycler_view. inflate builds the tree and passes it to bind. bind
 * makes a single lookup and either wraps the two views in a binding or throws a
 * NullPointerException naming recycler_view.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.custom.CustomRecyclerView;

public final class FragmentCashPointRequestListBinding implements ViewBinding {

  @NonNull public final CustomRecyclerView recyclerView;

  public final RelativeLayout root;

  /**
   * Stores the two references with no check; bind is the usual source of a matching pair.
   */
  public FragmentCashPointRequestListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRecyclerView recyclerView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCashPointRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashPointRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the RelativeLayout as the returned view; attaching to the
    // parent, if asked, follows separately.
    View root = inflater.inflate(R.layout.fragment_cash_point_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashPointRequestListBinding bind(@NonNull View rootView) {
    // id keeps the looked-up view id so a missing view can be reported.
    int id;
    // With a single required view, the only id that can reach the error path is
    // R.id.recycler_view.
    missingId: {
      id = R.id.recycler_view;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root element is not a RelativeLayout.
      return new FragmentCashPointRequestListBinding((RelativeLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
