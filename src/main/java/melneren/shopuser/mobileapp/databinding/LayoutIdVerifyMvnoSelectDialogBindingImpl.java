/*
 * Concrete binding for the dialog, which also keeps a bitmask of pending work. It collects the
 * inflated views into a nine-slot array by index and passes them to the parent constructor. In the
 * mask, the three low bits record changes reported by each nested checkbox binding, and bit 0x8
 * requests a full refresh. executeBindings takes and clears the mask under the lock, then applies
 * the refresh and runs each nested binding's pending work. invalidateAll, setLifecycleOwner and
 * hasPendingBindings each forward to all three nested bindings.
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

import melneren.shopuser.mobileapp.R;

public class LayoutIdVerifyMvnoSelectDialogBindingImpl extends LayoutIdVerifyMvnoSelectDialogBinding {

    /**
     * The view at index 1 contains three includes of the same checkbox layout, which end up at
     * array indices 2, 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps views that carry an id but no binding logic from resource id to their array slot, 5
     * through 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // 9 is the total number of array slots: root 0, container 1, includes 2–4, id'd views 5–8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"layout_id_verify_mvno_checkbox", "layout_id_verify_mvno_checkbox", "layout_id_verify_mvno_checkbox"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_id_verify_mvno_checkbox,
                    R.layout.layout_id_verify_mvno_checkbox,
                    R.layout.layout_id_verify_mvno_checkbox});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvw_dlg_title, 5);
        sViewsWithIds.put(R.id.border1, 6);
        sViewsWithIds.put(R.id.border2, 7);
        sViewsWithIds.put(R.id.btnOk, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set and is replaced by 8 in the constructor's call to invalidateAll.
     */
    public long mDirtyFlags = -1;

    public LayoutIdVerifyMvnoSelectDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings walks the root view once and fills the array using sIncludes and
        // sViewsWithIds. The second constructor then picks views out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LayoutIdVerifyMvnoSelectDialogBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // 3 matches the three nested bindings handled in onFieldChange. Index 4 feeds
        // mvnoTypeLGLayout and index 3 feeds mvnoTypeSKTLayout, so the array order is not the
        // parameter order.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[8]
            , (melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) bindings[2]
            , (melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read while locating these views.
        this.rootLayout.setTag(null);
        // Registers each nested binding as a child of this one, so it is tied to this binding's
        // execution.
        setContainedBinding(this.mvnoTypeKTLayout);
        setContainedBinding(this.mvnoTypeLGLayout);
        this.mvnoTypeList.setTag(null);
        setContainedBinding(this.mvnoTypeSKTLayout);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass fills all six texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Per-child bits are dropped because the children are
                // invalidated directly below, and bit 8 alone drives the text refresh.
                mDirtyFlags = 8;
        }
        mvnoTypeKTLayout.invalidateAll();
        mvnoTypeSKTLayout.invalidateAll();
        mvnoTypeLGLayout.invalidateAll();
        // Schedules a pass instead of running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mvnoTypeKTLayout.hasPendingBindings()) {
            return true;
        }
        if (mvnoTypeSKTLayout.hasPendingBindings()) {
            return true;
        }
        if (mvnoTypeLGLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The binding has no layout variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to the three nested bindings.
        super.setLifecycleOwner(lifecycleOwner);
        mvnoTypeKTLayout.setLifecycleOwner(lifecycleOwner);
        mvnoTypeSKTLayout.setLifecycleOwner(lifecycleOwner);
        mvnoTypeLGLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows registration order: 0 is mvnoTypeKTLayout, 1 is mvnoTypeLGLayout
        // and 2 is mvnoTypeSKTLayout, each with its own bit.
        switch (localFieldId) {
            case 0 :
                return onMvnoTypeKTLayoutChanged((melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) object, fieldId);
            case 1 :
                return onMvnoTypeLGLayoutChanged((melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) object, fieldId);
            case 2 :
                return onMvnoTypeSKTLayoutChanged((melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onMvnoTypeKTLayoutChanged(melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding MvnoTypeKTLayout, int fieldId) {
        // Only fieldId 0 is handled. Any other id returns false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMvnoTypeLGLayoutChanged(melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding MvnoTypeLGLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMvnoTypeSKTLayoutChanged(melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding MvnoTypeSKTLayout, int fieldId) {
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
        // Copies and clears the mask under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x8 sets the texts. For example, a mask of 0x8 from invalidateAll writes all
        // six strings, while a mask of 0x2 alone writes none and only runs the children.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mvnoTypeKTLayout.setIspTypeName(getRoot().getResources().getString(R.string.isp_type_kt));
            this.mvnoTypeKTLayout.setMvnoListText(getRoot().getResources().getString(R.string.mvno_list_kt));
            this.mvnoTypeLGLayout.setIspTypeName(getRoot().getResources().getString(R.string.isp_type_lg));
            this.mvnoTypeLGLayout.setMvnoListText(getRoot().getResources().getString(R.string.mvno_list_lg));
            this.mvnoTypeSKTLayout.setIspTypeName(getRoot().getResources().getString(R.string.isp_type_skt));
            this.mvnoTypeSKTLayout.setMvnoListText(getRoot().getResources().getString(R.string.mvno_list_skt));
        }
        // Runs each child after its setters above, so the new texts reach that child's views in
        // the same pass.
        ViewDataBinding.executeBindingsOn(mvnoTypeKTLayout);
        ViewDataBinding.executeBindingsOn(mvnoTypeSKTLayout);
        ViewDataBinding.executeBindingsOn(mvnoTypeLGLayout);
    }
    /* flag mapping
        flag 0 (0x1L): mvnoTypeKTLayout
        flag 1 (0x2L): mvnoTypeLGLayout
        flag 2 (0x4L): mvnoTypeSKTLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
