/*
 * Concrete channel-button binding that turns the two stored values into view updates through a
 * bitmask of dirty flags. Each setter sets its bit under the object lock and requests a rebind.
 * executeBindings later copies and clears the mask and refreshes only the views whose bits are
 * set. Bit 0x4 marks a full refresh: invalidateAll sets it, and the constructor calls
 * invalidateAll, so the first pass writes both views.
 */
package melneren.shopuser.mobileapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutIdVerifyChannelButtonBindingImpl extends LayoutIdVerifyChannelButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutIdVerifyChannelButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three binding slots: 0 is the root ConstraintLayout, 1 the image and 2 the
        // title. No view is looked up by id, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutIdVerifyChannelButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.itemImage.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every bit of mDirtyFlags, and replaces
        // that mask with 0x4 alone.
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
        // Variable id 3 is the title and id 2 is the image, the same ids the setters pass to
        // notifyPropertyChanged. A value of the wrong type fails the cast with ClassCastException,
        // and any other id returns false.
        if (3 == variableId) {
            setItemTitleText((String) variable);
        }
        else if (2 == variableId) {
            setItemImageSrc((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemTitleText(@Nullable String ItemTitleText) {
        this.itemTitleText = ItemTitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemImageSrc(@Nullable Drawable ItemImageSrc) {
        this.itemImageSrc = ItemImageSrc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so this binding observes nothing and no field change is ever
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleText = this.itemTitleText;
        android.graphics.drawable.Drawable itemImageSrc = this.itemImageSrc;

        // 0x6 combines the image bit with the full-refresh bit. For example, after only
        // setItemTitleText the mask is 0x1: 0x1 & 0x6 is 0, so the image is left alone, while 0x1
        // & 0x5 is 1, so the title is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            melneren.shopuser.mobileapp.BindingAdapterKt.srcCompat(this.itemImage, itemImageSrc);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemTitleText);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTitleText
        flag 1 (0x2L): itemImageSrc
        flag 2 (0x4L): null
    flag mapping end*/
}
