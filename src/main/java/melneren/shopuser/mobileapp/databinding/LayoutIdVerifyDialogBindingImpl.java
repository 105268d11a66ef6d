/*
 * Concrete dialog binding that has no variables of its own and instead drives its three included
 * channel-button bindings. On a full refresh (bit 0x8), executeBindings loads each button's
 * drawable and string from resources and passes them to that button's setters. It then calls
 * executeBindingsOn for each child, so the children's views update in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to the three children, and
 * onFieldChange maps local field 0, 1 or 2 to one dirty bit per button.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import melneren.shopuser.mobileapp.R;

public class LayoutIdVerifyDialogBindingImpl extends LayoutIdVerifyDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots: 0 is the root, 1 the button container, 2 to 4 the three
        // included button layouts, and 5 to 11 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Declares that the view in slot 1 holds three includes of the channel-button layout,
        // placed in slots 2, 3 and 4 in that order, which matches the casts in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"layout_id_verify_channel_button", "layout_id_verify_channel_button", "layout_id_verify_channel_button"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_id_verify_channel_button,
                R.layout.layout_id_verify_channel_button,
                R.layout.layout_id_verify_channel_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvw_dlg_title, 5);
        sViewsWithIds.put(R.id.border1, 6);
        sViewsWithIds.put(R.id.labelIdVerifyDescription1, 7);
        sViewsWithIds.put(R.id.labelIdVerifyDescription2, 8);
        sViewsWithIds.put(R.id.labelIdVerifyDescription3, 9);
        sViewsWithIds.put(R.id.border2, 10);
        sViewsWithIds.put(R.id.btn_close, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutIdVerifyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LayoutIdVerifyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves one observed field per included button, numbered 0 to
        // 2 as handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[11]
            , (melneren.shopuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) bindings[2]
            , (melneren.shopuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) bindings[3]
            , (melneren.shopuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.layVerifyChannelButtons.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each child binding to this one as its container; executeBindings later flushes the
        // children through executeBindingsOn.
        setContainedBinding(this.btnVerifyChannelKakao);
        setContainedBinding(this.btnVerifyChannelNaver);
        setContainedBinding(this.btnVerifyChannelPass);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The children are invalidated as well, so each one
                // starts with its own full-refresh bit 0x4 set.
                mDirtyFlags = 0x8L;
        }
        btnVerifyChannelKakao.invalidateAll();
        btnVerifyChannelNaver.invalidateAll();
        btnVerifyChannelPass.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts as pending here. The children are checked in
        // order, and the method returns at the first true.
        if (btnVerifyChannelKakao.hasPendingBindings()) {
            return true;
        }
        if (btnVerifyChannelNaver.hasPendingBindings()) {
            return true;
        }
        if (btnVerifyChannelPass.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is applied to this binding first and then passed unchanged to the three
        // children; a null owner is passed on in the same way.
        super.setLifecycleOwner(lifecycleOwner);
        btnVerifyChannelKakao.setLifecycleOwner(lifecycleOwner);
        btnVerifyChannelNaver.setLifecycleOwner(lifecycleOwner);
        btnVerifyChannelPass.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 correspond to the three buttons in declaration order. Any
        // other id returns false without touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnVerifyChannelKakao((melneren.shopuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) object, fieldId);
            case 1 :
                return onChangeBtnVerifyChannelNaver((melneren.shopuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) object, fieldId);
            case 2 :
                return onChangeBtnVerifyChannelPass((melneren.shopuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the included binding changed
    public final boolean onChangeBtnVerifyChannelKakao(melneren.shopuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding BtnVerifyChannelKakao, int fieldId) {
        // Only field id 0 sets this button's bit and returns true. Any other field id returns
        // false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBtnVerifyChannelNaver(melneren.shopuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding BtnVerifyChannelNaver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBtnVerifyChannelPass(melneren.shopuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding BtnVerifyChannelPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit triggers the resource loads. Bits 0x1 to 0x4, set through
        // onFieldChange, make hasPendingBindings report true and are cleared above, but they do
        // not re-run these lines.
        if ((dirtyFlags & 0x8L) != 0) {

            // For example, after invalidateAll the mask is 0x8, so each child receives both
            // setters. Each child's mask then includes 0x1 and 0x2, and both of its views are
            // written when it is flushed.
            this.btnVerifyChannelKakao.setItemImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_id_verify_channel_kakao));
            this.btnVerifyChannelKakao.setItemTitleText(getRoot().getResources().getString(R.string.id_verify_channel_kakao));
            this.btnVerifyChannelNaver.setItemImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_id_verify_channel_naver));
            this.btnVerifyChannelNaver.setItemTitleText(getRoot().getResources().getString(R.string.id_verify_channel_naver));
            this.btnVerifyChannelPass.setItemImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_id_verify_channel_pass));
            this.btnVerifyChannelPass.setItemTitleText(getRoot().getResources().getString(R.string.id_verify_channel_pass));
        }
        // Flushing each child here applies its values to its views within this pass, whether or
        // not any of this binding's own bits were set.
        executeBindingsOn(btnVerifyChannelKakao);
        executeBindingsOn(btnVerifyChannelNaver);
        executeBindingsOn(btnVerifyChannelPass);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnVerifyChannelKakao
        flag 1 (0x2L): btnVerifyChannelNaver
        flag 2 (0x4L): btnVerifyChannelPass
        flag 3 (0x8L): null
    flag mapping end*/
}
