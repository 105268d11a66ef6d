/*
 * Concrete binding for the account management menu. Static tables map the layout's view IDs to
 * slots in a 21-entry array that mapBindings fills from the view tree. Slot 0 is the root
 * ConstraintLayout, slot 1 the included toolbar binding and slots 2–20 the other views, and the
 * second constructor hands those slots to the parent's fields. The long bit mask dirtyFlags
 * records pending work: invalidateAll sets it and schedules a rebind, toolbar change notices set a
 * bit, and executeBindings clears it and then runs the toolbar's own bindings. No expressions bind
 * this layout's own views, so executeBindings does no other work.
 */
package melneren.shopuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import melneren.shopuser.mobileapp.R;

public class ActivityAccountManagementMenuBindingImpl extends ActivityAccountManagementMenuBinding {
	public long dirtyFlags  = -1L;
	public final ConstraintLayout rootLayout;
	public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
	public static final SparseIntArray VIEW_ID_MAP;

	static  {
		// Sized to the same 21 slots as the bindings array. setIncludes says the view in slot 0
		// contains an include of layout_toolbar_sub whose binding goes into slot 1.
		INCLUDED_LAYOUTS  = new ViewDataBinding.IncludedLayouts(21);
		INCLUDED_LAYOUTS.setIncludes(0 ,
				new String[]{"layout_toolbar_sub"},
				new int[]{1},
				new int[]{R.layout.layout_toolbar_sub}
		);
		// Tells mapBindings which slot each found view goes into; for example R.id.border goes to
		// slot 2, which the constructor below casts into the border field.
		VIEW_ID_MAP  = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.border  ,  2);
		VIEW_ID_MAP.put(R.id.tvw_header_setup_double_authentication  ,  3);
		VIEW_ID_MAP.put(R.id.lay_no_using_2fact_check  ,  4);
		VIEW_ID_MAP.put(R.id.chk_no_using_2fact_check  ,  5);
		VIEW_ID_MAP.put(R.id.border2  ,  6);
		VIEW_ID_MAP.put(R.id.double_authentication_description_header  ,  7);
		VIEW_ID_MAP.put(R.id.double_authentication_description_step1  ,  8);
		VIEW_ID_MAP.put(R.id.down_arrow1  ,  9);
		VIEW_ID_MAP.put(R.id.double_authentication_description_step2  ,  10);
		VIEW_ID_MAP.put(R.id.down_arrow2  ,  11);
		VIEW_ID_MAP.put(R.id.double_authentication_description_step3  ,  12);
		VIEW_ID_MAP.put(R.id.double_authentication_description_text  ,  13);
		VIEW_ID_MAP.put(R.id.tvw_header_session_timeout  ,  14);
		VIEW_ID_MAP.put(R.id.lay_application_timeout  ,  15);
		VIEW_ID_MAP.put(R.id.tvw_setting_application_timeout  ,  16);
		VIEW_ID_MAP.put(R.id.border3  ,  17);
		VIEW_ID_MAP.put(R.id.lay_crm_timeout  ,  18);
		VIEW_ID_MAP.put(R.id.tvw_setting_crm_timeout  ,  19);
		VIEW_ID_MAP.put(R.id.border4  ,  20);
	}

	public ActivityAccountManagementMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The count 21 must match the array size that INCLUDED_LAYOUTS and the slot indices used
		// below assume.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDED_LAYOUTS, VIEW_ID_MAP));
	}

	public ActivityAccountManagementMenuBindingImpl(DataBindingComponent bindingComponent, View
			root, Object[] bindings) {
		// Each slot is cast to the type of the matching parent parameter. The 1 is the count of
		// observed fields: the toolbar binding, which is local field 0 in onFieldChange.
		super(bindingComponent, root, 1 , (View)bindings[2] , (View)bindings[6] , (View)bindings[17]
				 , (View)bindings[20] , (CheckBox)bindings[5] , (AppCompatTextView)bindings[7]
				 , (AppCompatTextView)bindings[8] , (AppCompatTextView)bindings[10] , (AppCompatTextView)bindings[12]
				 , (AppCompatTextView)bindings[13] , (AppCompatImageView)bindings[9] 
				 , (AppCompatImageView)bindings[11] , (LinearLayout)bindings[15] 
				 , (LinearLayout)bindings[18] , (LinearLayout)bindings[4] , (LayoutToolbarSubBinding)bindings[1]
				 , (AppCompatTextView)bindings[14] , (AppCompatTextView)bindings[3] , (TextView)bindings[16]
				 , (TextView)bindings[19]);
		// Registers the toolbar as a child binding so it rebinds along with this one.
		this.setContainedBinding(layToolbar);
		this.rootLayout  = (ConstraintLayout)bindings[0];
		this.rootLayout.setTag(null);
		// setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
		// later finds it from the view.
		setRootTag(root);
		// Marks everything dirty so that the first frame runs executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// dirtyFlags is always read and written under the instance lock, matching
		// hasPendingBindings and executeBindings.
		synchronized(this) {
				dirtyFlags  = 0x2L;
		}
		layToolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Pending while any own bit is set or while the toolbar binding still has pending
			// work.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (layToolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the same lifecycle owner to the toolbar binding so it observes changes with the
		// same owner.
		layToolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object
			 object, int fieldId) {
		// Local field 0 is the toolbar binding; any other id returns false, and no rebind is
		// requested.
		switch (localFieldId) {
			case 0 :
				return onChangeLayToolbar(((LayoutToolbarSubBinding) object), fieldId);
		}
		return false;
	}
	public final boolean onChangeLayToolbar(LayoutToolbarSubBinding
			 LayToolbar, int fieldId) {
		// Only fieldId 0 sets bit 0x1; returning true asks the library to schedule a rebind.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags  |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// The flags are cleared before the toolbar runs, so a change that arrives while the
			// toolbar bindings execute sets a bit again and stays pending.
			this.dirtyFlags  = 0;
		}
		ViewDataBinding.executeBindingsOn(layToolbar);
	}
}
