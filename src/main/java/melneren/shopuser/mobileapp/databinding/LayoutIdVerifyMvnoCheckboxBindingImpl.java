/*
 * Concrete checkbox-row binding. setIspTypeName and setMvnoListText each store a value, set dirty
 * bit 0x1 or 0x2 under the object lock, notify the matching property id and request a rebind.
 * executeBindings then copies and clears the mask and writes each string into its view through
 * TextViewBindingAdapter.setText. Bit 0x4 means a full refresh; invalidateAll sets it, so the
 * constructor's call makes the first pass write both texts.
 */
package melneren.shopuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import melneren.shopuser.mobileapp.R;

public class LayoutIdVerifyMvnoCheckboxBindingImpl extends LayoutIdVerifyMvnoCheckboxBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The border has no bound expression, so it is found by resource id and placed in slot 3.
        // Slots 1 and 2 hold the checkbox and the text view, and slot 0 holds the root.
        sViewsWithIds.put(R.id.border, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutIdVerifyMvnoCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutIdVerifyMvnoCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the views in bound slots have their tags reset; the border, which is found by id,
        // is left as it is.
        this.ispTypeCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mvnoListTextView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 selects ispTypeName and id 4 selects mvnoListText, matching the ids passed to
        // notifyPropertyChanged. A non-String value fails the cast, and any other id returns
        // false.
        if (1 == variableId) {
            setIspTypeName((String) variable);
        }
        else if (4 == variableId) {
            setMvnoListText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIspTypeName(@Nullable String IspTypeName) {
        this.ispTypeName = IspTypeName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMvnoListText(@Nullable String MvnoListText) {
        this.mvnoListText = MvnoListText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means that a setter called while the
        // views are being written sets a fresh bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ispTypeName = this.ispTypeName;
        java.lang.String mvnoListText = this.mvnoListText;
        // For example, after setMvnoListText alone the mask is 0x2. Then 0x2 & 0x5 is 0, so the
        // checkbox keeps its text, while 0x2 & 0x6 is 2, so the list text is written.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ispTypeCheckbox, ispTypeName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mvnoListTextView, mvnoListText);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ispTypeName
        flag 1 (0x2L): mvnoListText
        flag 2 (0x4L): null
    flag mapping end*/
}
