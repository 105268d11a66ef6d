/*
 * Typed binding for the account management menu layout, with one public final field per view that
 * has an ID, including the nested binding of the included toolbar. A subclass calls the
 * constructor with views it has already found, and the constructor stores them in the matching
 * fields. The static bind and inflate methods go through ViewDataBinding with
 * R.layout.activity_account_management_menu, and the library uses that layout ID to decide which
 * concrete binding to build. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.shopuser.mobileapp.R;

public abstract class ActivityAccountManagementMenuBinding extends ViewDataBinding {
	public final View border;
	public final View border2;
	public final View border3;
	public final View border4;
	public final CheckBox chkNoUsing2factCheck;
	public final AppCompatTextView doubleAuthenticationDescriptionHeader;
	public final AppCompatTextView doubleAuthenticationDescriptionStep1;
	public final AppCompatTextView doubleAuthenticationDescriptionStep2;
	public final AppCompatTextView doubleAuthenticationDescriptionStep3;
	public final AppCompatTextView doubleAuthenticationDescriptionText;
	public final AppCompatImageView downArrow1;
	public final AppCompatImageView downArrow2;
	public final LinearLayout layApplicationTimeout;
	public final LinearLayout layCrmTimeout;
	public final LinearLayout layNoUsing2factCheck;
	/**
	 * A binding object for the included toolbar layout, not a plain view, so its own views are
	 * reached through it.
	 */
	public final LayoutToolbarSubBinding layToolbar;
	public final AppCompatTextView tvwHeaderSessionTimeout;
	public final AppCompatTextView tvwHeaderSetupDoubleAuthentication;
	public final TextView tvwSettingApplicationTimeout;
	public final TextView tvwSettingCrmTimeout;
	/**
	 * localFieldCount is passed to ViewDataBinding as the number of observed fields this binding
	 * tracks; the subclass passes 1, for the toolbar. Views are assigned strictly by argument
	 * position, so swapping two arguments of the same type would still compile but would put the
	 * wrong views in those fields.
	 */
	public ActivityAccountManagementMenuBinding(Object dataBindingComponent, View root, int localFieldCount, View border, View border2, View border3, View border4, CheckBox chkNoUsing2factCheck, AppCompatTextView doubleAuthenticationDescriptionHeader, AppCompatTextView doubleAuthenticationDescriptionStep1, AppCompatTextView doubleAuthenticationDescriptionStep2, AppCompatTextView doubleAuthenticationDescriptionStep3, AppCompatTextView doubleAuthenticationDescriptionText, AppCompatImageView downArrow1, AppCompatImageView downArrow2, LinearLayout layApplicationTimeout, LinearLayout layCrmTimeout, LinearLayout layNoUsing2factCheck, LayoutToolbarSubBinding layToolbar, AppCompatTextView tvwHeaderSessionTimeout, AppCompatTextView tvwHeaderSetupDoubleAuthentication, TextView tvwSettingApplicationTimeout, TextView tvwSettingCrmTimeout) {
		super(dataBindingComponent, root, localFieldCount);
		this.border = border;
		this.border2 = border2;
		this.border3 = border3;
		this.border4 = border4;
		this.chkNoUsing2factCheck = chkNoUsing2factCheck;
		this.doubleAuthenticationDescriptionHeader = doubleAuthenticationDescriptionHeader;
		this.doubleAuthenticationDescriptionStep1 = doubleAuthenticationDescriptionStep1;
		this.doubleAuthenticationDescriptionStep2 = doubleAuthenticationDescriptionStep2;
		this.doubleAuthenticationDescriptionStep3 = doubleAuthenticationDescriptionStep3;
		this.doubleAuthenticationDescriptionText = doubleAuthenticationDescriptionText;
		this.downArrow1 = downArrow1;
		this.downArrow2 = downArrow2;
		this.layApplicationTimeout = layApplicationTimeout;
		this.layCrmTimeout = layCrmTimeout;
		this.layNoUsing2factCheck = layNoUsing2factCheck;
		this.layToolbar = layToolbar;
		this.tvwHeaderSessionTimeout = tvwHeaderSessionTimeout;
		this.tvwHeaderSetupDoubleAuthentication = tvwHeaderSetupDoubleAuthentication;
		this.tvwSettingApplicationTimeout = tvwSettingApplicationTimeout;
		this.tvwSettingCrmTimeout = tvwSettingCrmTimeout;
	}

	/**
	 * Attaches to a view tree that has already been inflated from this layout, rather than
	 * inflating a new one.
	 */
	public static ActivityAccountManagementMenuBinding bind(@NonNull View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAccountManagementMenuBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAccountManagementMenuBinding bind(@NonNull View root,
			@Nullable Object dataBindingComponent) {
		// The layout ID tells the library which binding class to create, and the cast relies on it
		// returning a binding for this layout.
		return (ActivityAccountManagementMenuBinding)ViewDataBinding.bind(dataBindingComponent, root, R.layout.activity_account_management_menu);
	}

	@Deprecated
	@NonNull
	public static ActivityAccountManagementMenuBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent
			) {
		// Inflates the layout and binds it in one step; attachToParent decides whether the new
		// root is added to parent.
		return (ActivityAccountManagementMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_management_menu, parent, attachToParent, dataBindingComponent);
	}

	@NonNull
	public static ActivityAccountManagementMenuBinding inflate(@NonNull LayoutInflater inflater) {
		// Goes through the component overload, which passes a null parent and false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAccountManagementMenuBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object dataBindingComponent) {
		// With a null parent the root is left detached, and LayoutInflater applies no parent
		// layout params to it.
		return (ActivityAccountManagementMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_management_menu, null, false, dataBindingComponent);
	}
}
