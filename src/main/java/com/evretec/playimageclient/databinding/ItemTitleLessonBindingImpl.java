/*
 * Builds the item_title_lesson binding: a title view, a more view and three lesson cards, each
 * with an image, a background image and a description. mapBindings fills a 15-slot array once from
 * the inflated tree. The constructor casts each slot to its view type and passes it up. A single
 * dirty flag guarded by the object's lock records a pending rebind, which executeBindings simply
 * clears because no values are bound.
 */
package com.evretec.playimageclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretec.playimageclient.R;

/**
 * Maps the views of item_title_lesson, a titled row of three lesson cards; it binds no values.
 */
public class ItemTitleLessonBindingImpl extends ItemTitleLessonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Title takes 1 and more takes 2. Each card then owns four consecutive indices in the
        // order card, image, background, description: lesson0 uses 3 to 6, lesson1 7 to 10 and
        // lesson2 11 to 14.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.lesson0, 3);
        sViewsWithIds.put(R.id.iv_image0, 4);
        sViewsWithIds.put(R.id.bg_image0, 5);
        sViewsWithIds.put(R.id.tv_description0, 6);
        sViewsWithIds.put(R.id.lesson1, 7);
        sViewsWithIds.put(R.id.iv_image1, 8);
        sViewsWithIds.put(R.id.bg_image1, 9);
        sViewsWithIds.put(R.id.tv_description1, 10);
        sViewsWithIds.put(R.id.lesson2, 11);
        sViewsWithIds.put(R.id.iv_image2, 12);
        sViewsWithIds.put(R.id.bg_image2, 13);
        sViewsWithIds.put(R.id.tv_description2, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTitleLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: index 0 for the root plus the 14 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemTitleLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the index order. The first is
        // bindings[5], the view with id bg_image0, followed by bindings[9] and bindings[13] for
        // the other two backgrounds. A wrong index here would hand the wrong view to a field or
        // fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag and then storing this binding as its root tag lets a
        // later lookup from the root view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so one bit is enough for a binding with
                // nothing to track.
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
            // With nothing to apply, running the pending rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
