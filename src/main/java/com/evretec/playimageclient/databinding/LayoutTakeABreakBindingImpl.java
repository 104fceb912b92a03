/*
 * Resolves the two TextViews of the take-a-break layout by id into a three-slot array, with the
 * root first, and passes them to the parent constructor. With no variables in the layout, the
 * remaining methods only maintain one dirty bit. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public class LayoutTakeABreakBindingImpl extends LayoutTakeABreakBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_count_down takes slot 1 and skip takes slot 2; the constructor reads them back in the
        // opposite order because the parent lists skip first.
        sViewsWithIds.put(R.id.tv_count_down, 1);
        sViewsWithIds.put(R.id.skip, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutTakeABreakBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTakeABreakBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root RelativeLayout; its tag is cleared before setRootTag records the
        // binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor calls invalidateAll, which narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
