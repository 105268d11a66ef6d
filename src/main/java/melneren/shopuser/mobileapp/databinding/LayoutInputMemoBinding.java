/*
 * Binds a layout with a LinearLayout root holding one EditText, which bind finds by id and exposes
 * as edtInputMemo. The inflate overloads create the views and then delegate to bind.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class LayoutInputMemoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtInputMemo;

  public LayoutInputMemoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInputMemo) {
    this.rootView = rootView;
    this.edtInputMemo = edtInputMemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the inflated root as the value passed to bind, even when a parent is
    // given.
    View root = inflater.inflate(R.layout.layout_input_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputMemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_input_memo;
      // If the EditText is absent, the break jumps to the error path, which puts its resource name
      // in a NullPointerException.
      EditText edtInputMemo = ViewBindings.findChildViewById(rootView, id);
      if (edtInputMemo == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new LayoutInputMemoBinding((LinearLayout) rootView, edtInputMemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
