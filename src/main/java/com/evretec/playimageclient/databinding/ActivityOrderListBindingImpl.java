/*
 * Connects the order list layout to its binding. The constructor gets the root, the toolbar
 * include and the recycler view from mapBindings, then marks everything dirty so a first pass is
 * scheduled. The layout has no variables of its own, so each pass only runs the toolbar include's
 * pending bindings. Invalidation, pending checks and the lifecycle owner are all passed on to the
 * include, and mDirtyFlags is read and written only under this object's lock.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.BR;
import com.evretec.playimageclient.R;

/**
 * Binds activity_order_list. It has no variables; only the toolbar include is watched.
 */
public class ActivityOrderListBindingImpl extends ActivityOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the toolbar include and 2 the recycler view; the
        // include entry says the layout in slot 0 holds my_toolbar in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"my_toolbar"},
            new int[] {1},
            new int[] {R.layout.my_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by its id and placed in slot 2, the index cast below.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0 in onFieldChange, belongs to the toolbar include.
        super(bindingComponent, root, 1
            , (com.evretec.playimageclient.databinding.MyToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so later lookups from the view find it.
        setRootTag(root);
        // Runs after the field initializer has set all bits and replaces them with the single
        // full-refresh bit 0x2; hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full refresh covers every other bit.
                mDirtyFlags = 0x2L;
        }
        // The include is refreshed too, otherwise its views would keep stale values after a full
        // invalidate.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding has no flags of its own, so a
        // caller waiting for bindings also waits for the toolbar.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that its observations follow the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.evretec.playimageclient.databinding.MyToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.evretec.playimageclient.databinding.MyToolbarBinding Include, int fieldId) {
        // Only a change of the whole include (BR._all) sets bit 0x1 and asks for a rebind; a
        // change to a single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Nothing in this layout depends on the flags; the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(include);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
