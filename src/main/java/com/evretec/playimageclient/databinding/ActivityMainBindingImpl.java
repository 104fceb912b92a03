/*
 * Drives two alpha bindings of activity_main. setHasDeviceConnected and setHasLoggedIn each store
 * their value, set their own dirty bit and request a rebind. executeBindings then reads the bits
 * to decide which ImageView to update. Each flag gives full opacity when true and 0.4 when false.
 * The scan and bluetooth views sit at indexes 1 and 2 of the bindings array, and the id table
 * starts at 3.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Binds activity_main. hasDeviceConnected sets the bluetooth button's alpha and hasLoggedIn
 * the scan button's.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 and 2 are left for the scan and bluetooth views. The constructor reads them
        // from bindings[1] and bindings[2] and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_profile, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
        sViewsWithIds.put(R.id.ll_puzzle, 5);
        sViewsWithIds.put(R.id.iv_puzzle, 6);
        sViewsWithIds.put(R.id.ll_shop, 7);
        sViewsWithIds.put(R.id.iv_shop, 8);
        sViewsWithIds.put(R.id.ll_mine, 9);
        sViewsWithIds.put(R.id.iv_mine, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, scan and bluetooth at 1 and 2, and the eight ids at 3 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the two expression views and of the root before the binding is stored
        // on the root.
        this.bluetooth.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Both masks in executeBindings include it, so one
                // pass sets both alphas.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 route to the two setters. The cast unboxes, so a null value throws
        // NullPointerException and a non-Boolean value throws ClassCastException.
        if (4 == variableId) {
            setHasDeviceConnected((boolean) variable);
        }
        else if (5 == variableId) {
            setHasLoggedIn((boolean) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasDeviceConnected(boolean HasDeviceConnected) {
        this.mHasDeviceConnected = HasDeviceConnected;
        synchronized(this) {
            // Bit 0x1 marks only hasDeviceConnected. The next pass leaves the scan alpha alone
            // unless bit 0x2 or 0x4 is also set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 4 before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setHasLoggedIn(boolean HasLoggedIn) {
        this.mHasLoggedIn = HasLoggedIn;
        synchronized(this) {
            // Bit 0x2 marks only hasLoggedIn and is tested through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasDeviceConnected = mHasDeviceConnected;
        boolean hasLoggedIn = mHasLoggedIn;
        float hasDeviceConnectedFloat1fFloat04f = 0f;
        float hasLoggedInFloat1fFloat04f = 0f;

        // Mask 0x5 is the hasDeviceConnected bit plus the full-rebind bit. Example: after only
        // setHasLoggedIn(false), the flags are 0x2. The 0x5 test gives zero, so bluetooth keeps
        // its alpha, while the 0x6 test is nonzero and scan gets 0.4.
        if ((dirtyFlags & 0x5L) != 0) {
                hasDeviceConnectedFloat1fFloat04f = ((hasDeviceConnected) ? (1f) : (0.4f));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                hasLoggedInFloat1fFloat04f = ((hasLoggedIn) ? (1f) : (0.4f));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.bluetooth.setAlpha(hasDeviceConnectedFloat1fFloat04f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.scan.setAlpha(hasLoggedInFloat1fFloat04f);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasDeviceConnected
        flag 1 (0x2L): hasLoggedIn
        flag 2 (0x4L): null
    flag mapping end*/
}
