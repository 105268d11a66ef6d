/*
 * Concrete data binding for activity_map_kakao_v2 that resolves the layout's five views into
 * slots. It hands four of them to the parent constructor and keeps the root ConstraintLayout
 * itself. The only observed field is the included toolbar binding: a change to it sets a dirty
 * bit, hasPendingBindings reports that bit together with the toolbar's own pending work, and
 * executeBindings clears the bits and runs the toolbar's bindings. invalidateAll and
 * setLifecycleOwner are forwarded to the toolbar so the two bindings stay in step.
 */
package melneren.shopuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kakao.vectormap.MapView;

import melneren.shopuser.mobileapp.R;

public class ActivityMapKakaoV2BindingImpl extends ActivityMapKakaoV2Binding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Value 1 marks a toolbar change and value 2 is what invalidateAll sets; 0 means nothing is
     * pending, and every write happens while holding the lock on this.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // The toolbar layout is included inside slot 0, the root, and its binding is stored in
        // slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar_sub"}, new int[]{1}, new int[]{R.layout.layout_toolbar_sub});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.border, 2);
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.button_view_map, 4);
    }

    public ActivityMapKakaoV2BindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a 5-slot array in this order: 0 root, 1 toolbar binding, 2 border, 3
        // map view, 4 button. These are the indexes the other constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ActivityMapKakaoV2BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (View) objArr[2], (FloatingActionButton) objArr[4], (MapView) objArr[3], (LayoutToolbarSubBinding) objArr[1]);
        // Starting with all bits set marks everything as changed, and the invalidateAll call below
        // then replaces this with 2.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(view);
        invalidateAll();
    }

    public final boolean onChangeToolbarLayout(LayoutToolbarSubBinding layoutToolbarSubBinding, int i) {
        // Only fieldId 0 marks the toolbar dirty; any other property id returns false and leaves
        // the flags untouched.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This is read outside the lock, so pending work inside the toolbar also counts as pending
        // here.
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        if (i != 0) {
            return false;
        }
        return onChangeToolbarLayout((LayoutToolbarSubBinding) obj, fieldId);
    }
}
