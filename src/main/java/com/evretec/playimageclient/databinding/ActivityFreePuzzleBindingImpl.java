/*
 * Implements the free puzzle binding. It maps the layout's views and three included sub-bindings,
 * and shows or hides the included layouts according to the offline-mode flag. Refresh, pending
 * checks and the lifecycle owner are forwarded to the sub-bindings. In mDirtyFlags, 0x1, 0x2 and
 * 0x4 mark changes reported by includeGamepad, wordLeft and wordRight, 0x8 marks isOffLineMode and
 * 0x20 a full refresh. executeBindings updates this layout's views first, then runs each
 * sub-binding's own pass.
 */
package com.evretec.playimageclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.evretec.playimageclient.R;

public class ActivityFreePuzzleBindingImpl extends ActivityFreePuzzleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eleven slots. The three includes sit inside the root (slot 0) and take slots 1 to 3 in
        // the order gamepad, left word, right word, the same order in which the constructor casts
        // them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_gamepad_large", "layout_word", "layout_word"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_gamepad_large, R.layout.layout_word, R.layout.layout_word});
        // The id-mapped views take slots 4 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.animator_image, 5);
        sViewsWithIds.put(R.id.iv_screenshot, 6);
        sViewsWithIds.put(R.id.little_hand, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.btn_screenshot, 9);
        sViewsWithIds.put(R.id.btn_delete_item, 10);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFreePuzzleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityFreePuzzleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: the three sub-bindings are observed as local fields 0, 1 and 2,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (com.evretec.playimageclient.view.HCRichPathView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (com.evretec.playimageclient.databinding.LayoutGamepadLargeBinding) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.evretec.playimageclient.databinding.LayoutWordBinding) bindings[2]
                , (com.evretec.playimageclient.databinding.LayoutWordBinding) bindings[3]
        );
        // Links each sub-binding to this one as its container; executeBindings then drives their
        // passes through executeBindingsOn.
        setContainedBinding(this.includeGamepad);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.wordLeft);
        setContainedBinding(this.wordRight);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in the 0x28 mask, so a full refresh reapplies the visibility. The children
            // keep their own flags, so each is invalidated separately.
            mDirtyFlags = 0x20L;
        }
        includeGamepad.invalidateAll();
        wordLeft.invalidateAll();
        wordRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked too, so a pending change in any included layout counts as pending
        // here.
        if (includeGamepad.hasPendingBindings()) {
            return true;
        }
        if (wordLeft.hasPendingBindings()) {
            return true;
        }
        if (wordRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 18 maps to offline mode and 23 to screenshot; other ids return false. Unboxing a null
        // value throws.
        if (18 == variableId) {
            setIsOffLineMode((boolean) variable);
        } else if (23 == variableId) {
            setIsScreenShot((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsOffLineMode(boolean IsOffLineMode) {
        this.mIsOffLineMode = IsOffLineMode;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setIsScreenShot(boolean IsScreenShot) {
        // Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
        // does not read this field.
        this.mIsScreenShot = IsScreenShot;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGamepad.setLifecycleOwner(lifecycleOwner);
        wordLeft.setLifecycleOwner(lifecycleOwner);
        wordRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which sub-binding reported the change; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeGamepad((com.evretec.playimageclient.databinding.LayoutGamepadLargeBinding) object, fieldId);
            case 1:
                return onChangeWordLeft((com.evretec.playimageclient.databinding.LayoutWordBinding) object, fieldId);
            case 2:
                return onChangeWordRight((com.evretec.playimageclient.databinding.LayoutWordBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeGamepad(com.evretec.playimageclient.databinding.LayoutGamepadLargeBinding IncludeGamepad, int fieldId) {
        // fieldId 0 is the catch-all change id, and other property ids return false. Bits 0x1, 0x2
        // and 0x4 fall outside the 0x28 mask, so they mark the binding pending without triggering
        // the visibility update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWordLeft(com.evretec.playimageclient.databinding.LayoutWordBinding WordLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWordRight(com.evretec.playimageclient.databinding.LayoutWordBinding WordRight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isOffLineMode = mIsOffLineMode;
        int IsOffLineModeViewVISIBLEViewGONE = 0;

        // Example: isOffLineMode false yields View.GONE for all three included roots, and true
        // yields View.VISIBLE. Bits 0x80 and 0x40 record which branch was taken.
        if ((dirtyFlags & 0x28L) != 0) {
            if (!isOffLineMode) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }

            // read !isOffLineMode ? View.GONE : View.VISIBLE
            IsOffLineModeViewVISIBLEViewGONE = ((!isOffLineMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Visibility is applied to each sub-binding's root view, which hides or shows the
            // whole included layout.
            this.includeGamepad.getRoot().setVisibility(IsOffLineModeViewVISIBLEViewGONE);
            this.wordLeft.getRoot().setVisibility(IsOffLineModeViewVISIBLEViewGONE);
            this.wordRight.getRoot().setVisibility(IsOffLineModeViewVISIBLEViewGONE);
        }
        // Runs after the visibility update, so each sub-binding applies its own pending changes in
        // the same pass.
        executeBindingsOn(includeGamepad);
        executeBindingsOn(wordLeft);
        executeBindingsOn(wordRight);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
