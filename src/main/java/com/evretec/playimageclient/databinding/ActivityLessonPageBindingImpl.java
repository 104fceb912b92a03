/*
 * Connects the activity_lesson_page view tree to the fields of ActivityLessonPageBinding. The
 * static id table gives each view with an id its own slot. The constructor scans the root once
 * into a 19-slot array and passes each slot, cast to its widget type, to the superclass. The
 * layout has no variables and no observed fields, so the dirty flag only records that one full
 * pass is owed: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without writing to any view.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Binds activity_lesson_page. It has no variables and nothing to observe.
 */
public class ActivityLessonPageBindingImpl extends ActivityLessonPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Index 0 is kept for the
        // root, so the ids take 1 through 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.ll_name, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.guideline33, 5);
        sViewsWithIds.put(R.id.guideline66, 6);
        sViewsWithIds.put(R.id.iv_unit_puzzle, 7);
        sViewsWithIds.put(R.id.bg_unit_puzzle, 8);
        sViewsWithIds.put(R.id.cv_title_unit, 9);
        sViewsWithIds.put(R.id.iv_title_unit, 10);
        sViewsWithIds.put(R.id.iv_free_puzzle, 11);
        sViewsWithIds.put(R.id.bg_free_puzzle, 12);
        sViewsWithIds.put(R.id.cv_title_free_puzzle, 13);
        sViewsWithIds.put(R.id.iv_title_free_puzzle, 14);
        sViewsWithIds.put(R.id.iv_report, 15);
        sViewsWithIds.put(R.id.bg_report, 16);
        sViewsWithIds.put(R.id.cv_title_report, 17);
        sViewsWithIds.put(R.id.iv_title_report, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLessonPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root at index 0 plus the 18 ids in sViewsWithIds. A smaller
        // count would leave no slot for the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLessonPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the superclass observes no fields. Slot numbers come from sViewsWithIds, so
        // back is bindings[1] and tv_name is bindings[3]. Each cast must match the view's real
        // type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (cn.bingoogolapple.badgeview.BGABadgeImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.evretec.playimageclient.view.CircularImageCoverView) bindings[11]
            , (com.evretec.playimageclient.view.CircularImageCoverView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (com.evretec.playimageclient.view.CircularImageCoverView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag on the root, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the full-rebind entry of the flag mapping. Assigning it
                // instead of OR-ing drops the all-ones start value.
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
            // Returns true for every id, because no variable exists that could be routed.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means any flag set during the pass
            // survives for the next one. No view here depends on the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
