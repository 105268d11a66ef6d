/*
 * View binding for the brand code input screen, holding the root LinearLayout, a button, an edit
 * text and a toolbar. inflate creates the layout and hands the root to bind. bind looks up each
 * required view in turn and throws a NullPointerException that names the first ID it cannot find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melneren.shopuser.mobileapp.R;

public final class ActivityBrandCodeInputBinding implements ViewBinding {
	public final LinearLayout rootView;

	@NonNull
	public final Button btnInputBrandCode;

	@NonNull
	public final EditText edtInputBrandCode;

	@NonNull
	public final Toolbar toolbar;

	public ActivityBrandCodeInputBinding(@NonNull LinearLayout rootView,
			@NonNull Button btnInputBrandCode, @NonNull EditText edtInputBrandCode,
			@NonNull Toolbar toolbar) {
		this.rootView = rootView;
		this.btnInputBrandCode = btnInputBrandCode;
		this.edtInputBrandCode = edtInputBrandCode;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityBrandCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityBrandCodeInputBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Always inflated with attach set to false: the parent only supplies layout params, and
		// attaching is done separately below.
		View root = inflater.inflate(R.layout.activity_brand_code_input, parent, false);
		if (attachToParent) {
			// Requires a non-null parent whenever attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityBrandCodeInputBinding bind(@NonNull View rootView) {
		int id;
		// Labeled block: a missing view breaks out with id still holding that view's ID, and
		// reaching the return means all three were found.
		missingId: {
			id = R.id.btn_input_brand_code;
			Button btnInputBrandCode = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnInputBrandCode == null) {
				break missingId;
			}

			id = R.id.edt_input_brand_code;
			EditText edtInputBrandCode = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (edtInputBrandCode == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// The cast assumes the root view is a LinearLayout.
			return new ActivityBrandCodeInputBinding((LinearLayout) rootView, btnInputBrandCode,
					edtInputBrandCode, toolbar);
		}
		// Turns the numeric ID into its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
