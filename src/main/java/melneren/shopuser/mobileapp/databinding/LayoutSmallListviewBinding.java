/*
 * Wraps the layout_small_listview resource: a LinearLayout root and one ListView, lvwItem. inflate
 * creates the tree and passes it to bind, which finds the list by id and casts the root. Calling
 * bind directly on an existing view skips inflation but keeps the same checks.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class LayoutSmallListviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView lvwItem;

  public LayoutSmallListviewBinding(@NonNull LinearLayout rootView, @NonNull ListView lvwItem) {
    this.rootView = rootView;
    this.lvwItem = lvwItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the returned root wherever
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_small_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallListviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lvw_item;
      ListView lvwItem = ViewBindings.findChildViewById(rootView, id);
      if (lvwItem == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout; any other type throws
      // ClassCastException here.
      return new LayoutSmallListviewBinding((LinearLayout) rootView, lvwItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
