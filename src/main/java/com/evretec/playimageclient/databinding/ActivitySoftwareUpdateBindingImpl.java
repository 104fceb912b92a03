/*
 * Shows or hides the progress spinner based on isChecking and drives the included toolbar.
 * setIsChecking stores the flag, sets bit 0x2, notifies listeners and schedules a pass.
 * invalidateAll sets the full-refresh bit 0x4 and also invalidates the toolbar, and a change to
 * the whole toolbar sets bit 0x1. executeBindings changes the spinner only when bit 0x2 or 0x4 is
 * set, then runs the toolbar's pending bindings.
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
 * Binds activity_software_update: the progress spinner is visible while isChecking is true.
 */
public class ActivitySoftwareUpdateBindingImpl extends ActivitySoftwareUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the spinner, 2 the toolbar include, and 3 and 4 the version
        // text and the check button.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"my_toolbar"},
            new int[] {2},
            new int[] {R.layout.my_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.now_version, 3);
        sViewsWithIds.put(R.id.check_update, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept private, so outside code controls the spinner only through isChecking.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivitySoftwareUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySoftwareUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is the toolbar include.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.evretec.playimageclient.databinding.MyToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; it is part of mask 0x6, so the next pass
                // rewrites the spinner's visibility.
                mDirtyFlags = 0x4L;
        }
        // Without this, the toolbar would keep stale values after a full refresh.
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
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id that setIsChecking passes to notifyPropertyChanged; the cast unboxes, so a
        // null value throws a NullPointerException.
        if (8 == variableId) {
            setIsChecking((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChecking(boolean IsChecking) {
        this.mIsChecking = IsChecking;
        synchronized(this) {
            // ORing keeps any toolbar bit that is already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a change to the whole toolbar counts; bit 0x1 is outside mask 0x6, so only the
        // toolbar reruns.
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
            mDirtyFlags = 0;
        }
        // Holds the last value stored by setIsChecking, read outside the lock.
        boolean isChecking = mIsChecking;
        int isCheckingViewVISIBLEViewGONE = 0;

        // Mask 0x6 means either the isChecking bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(isChecking) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // true gives View.VISIBLE; false gives View.GONE, which also frees the spinner's
                // space in the layout.
                isCheckingViewVISIBLEViewGONE = ((isChecking) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, setIsChecking(true) leaves the flags at 0x2; 0x2 & 0x6 is non-zero, so
            // the spinner becomes visible, and a later setIsChecking(false) hides it the same way.
            this.mboundView1.setVisibility(isCheckingViewVISIBLEViewGONE);
        }
        // Runs whether or not the spinner changed, so toolbar changes marked by bit 0x1 still
        // apply.
        executeBindingsOn(include);
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): isChecking
        flag 2 (0x4L): null
    flag mapping end*/
}
