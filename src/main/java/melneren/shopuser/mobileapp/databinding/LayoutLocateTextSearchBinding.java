/*
 * Wraps the layout_locate_text_search resource so code can reach its clear button and text field
 * as fields rather than by id. inflate creates the tree and delegates to bind, which checks for
 * both children in turn and builds the binding only when each is found. The fields are final and
 * set once, so a binding stays tied to the view tree it was made from.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import melneren.shopuser.mobileapp.R;

public final class LayoutLocateTextSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnTextClear;

  @NonNull
  public final EditText edtInputText;

  public LayoutLocateTextSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnTextClear, @NonNull EditText edtInputText) {
    this.rootView = rootView;
    this.btnTextClear = btnTextClear;
    this.edtInputText = edtInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocateTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocateTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching waits for
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_locate_text_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocateTextSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_text_clear;
      FloatingActionButton btnTextClear = ViewBindings.findChildViewById(rootView, id);
      if (btnTextClear == null) {
        break missingId;
      }

      id = R.id.edt_input_text;
      EditText edtInputText = ViewBindings.findChildViewById(rootView, id);
      if (edtInputText == null) {
        // Breaking here leaves id at R.id.edt_input_text even though btnTextClear was already
        // found.
        break missingId;
      }

      return new LayoutLocateTextSearchBinding((LinearLayout) rootView, btnTextClear, edtInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
