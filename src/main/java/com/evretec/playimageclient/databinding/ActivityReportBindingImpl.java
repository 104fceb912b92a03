/*
 * Maps the report screen's seventeen views into the binding and does nothing else. The layout has
 * no variables and no observed fields, so each bind pass only clears the dirty flag. The back
 * image, screenshot, three progress bars, lesson and progress texts and six word texts are handed
 * to the ActivityReportBinding constructor, and code using the binding must fill them itself.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Binds activity_report. It has no variables and nothing to observe.
 */
public class ActivityReportBindingImpl extends ActivityReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 16 come from view ids; slot 0 is the root layout.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tv_lesson_name, 2);
        sViewsWithIds.put(R.id.screenshot, 3);
        sViewsWithIds.put(R.id.tv_has_learned_words, 4);
        sViewsWithIds.put(R.id.tv_has_learned_days, 5);
        sViewsWithIds.put(R.id.tv_free_puzzle_study_word, 6);
        sViewsWithIds.put(R.id.pbv_level1, 7);
        sViewsWithIds.put(R.id.pbv_level2, 8);
        sViewsWithIds.put(R.id.pbv_level3, 9);
        sViewsWithIds.put(R.id.tv_word_title, 10);
        sViewsWithIds.put(R.id.word1, 11);
        sViewsWithIds.put(R.id.word2, 12);
        sViewsWithIds.put(R.id.word3, 13);
        sViewsWithIds.put(R.id.word4, 14);
        sViewsWithIds.put(R.id.word5, 15);
        sViewsWithIds.put(R.id.word6, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 covers slots 0 to 16 used above, so adding an id needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 1 first,
        // then 7 to 9, 3, 6, 5, 4, 2 and 10 to 16. Zero local fields means no field is ever
        // reported to onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.evretec.playimageclient.view.ProgressBarView) bindings[7]
            , (com.evretec.playimageclient.view.ProgressBarView) bindings[8]
            , (com.evretec.playimageclient.view.ProgressBarView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the lone bit 0x1 and schedules a pass, which has no work beyond clearing that flag.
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
            // True only between an invalidateAll and the next executeBindings.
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
        // No observed fields exist, so no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones and is narrowed to 0x1 by the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
