/*
 * Concrete binding for layout_toolbar_sub that declares no variables, so its binding pass only
 * clears a word of dirty flags. The first constructor maps the inflated views into a four-slot
 * array through sViewsWithIds. The second constructor casts those slots into the typed fields and
 * then schedules a rebind through invalidateAll. hasPendingBindings reports whether the flags are
 * still set, executeBindings resets them to zero, and each flag access is synchronized on the
 * binding.
 */
package melneren.shopuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melneren.shopuser.mobileapp.R;

public class LayoutToolbarSubBindingImpl extends LayoutToolbarSubBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array: the back container goes to 1, the icon
        // to 2 and the title to 3, and slot 0 receives the toolbar, so mapBindings is asked for 4
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_btn_back, 1);
        sViewsWithIds.put(R.id.view_btn_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }

    public LayoutToolbarSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    public LayoutToolbarSubBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (Toolbar) bindings[0]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            );
        // The toolbar's tag is cleared before setRootTag records this binding on the root views.
        this.toolbar.setTag(null);
        setRootTag(roots);
        // The flags are set to 0x1 so that the rebind requested next finds work pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated, so clearing the flags is the whole pass, and after it
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * All 64 bits start set, so any check made before the constructor's invalidateAll replaces
     * them with 0x1 still sees pending bindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
