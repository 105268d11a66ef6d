/*
 * Gives typed access to a layout whose root is a LinearLayout holding an EditText, a Button and a
 * FloatingActionButton. bind looks up the three children by id in the order clear button, search
 * button, text field. It throws a NullPointerException naming the first one it cannot find. The
 * inflate overloads build the views and then call bind. No listeners are attached here; callers
 * wire them through the public fields.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import melneren.shopuser.mobileapp.R;

public final class LayoutInputTextSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * FloatingActionButton comes from the Material Components library, so this layout depends on it.
   */
  @NonNull
  public final FloatingActionButton btnAddressClear;

  @NonNull
  public final Button btnAddressSearch;

  @NonNull
  public final EditText edtInputAddress;

  public LayoutInputTextSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnAddressClear, @NonNull Button btnAddressSearch,
      @NonNull EditText edtInputAddress) {
    this.rootView = rootView;
    this.btnAddressClear = btnAddressClear;
    this.btnAddressSearch = btnAddressSearch;
    this.edtInputAddress = edtInputAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually, so bind always receives the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_input_text_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputTextSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error names when several are missing. For example, a
      // layout lacking both buttons reports btn_address_clear.
      id = R.id.btn_address_clear;
      FloatingActionButton btnAddressClear = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressClear == null) {
        break missingId;
      }

      id = R.id.btn_address_search;
      Button btnAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressSearch == null) {
        break missingId;
      }

      id = R.id.edt_input_address;
      EditText edtInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtInputAddress == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, and all three children have already been
      // found non-null.
      return new LayoutInputTextSearchBinding((LinearLayout) rootView, btnAddressClear,
          btnAddressSearch, edtInputAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with the resource name, so a layout missing one of these ids fails
    // right away in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
