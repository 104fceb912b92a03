/*
 * Binds a lesson list item made of a card root, an image and a description text, and puts no data
 * into any of them. The constructor collects the views into a three-slot array, keeps the card
 * from slot 0 and passes slots 1 and 2 to the base class. It then marks the binding dirty so that
 * one rebind runs. That rebind only clears the dirty state, because no variables are bound.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMainLessonsListBindingImpl extends ItemMainLessonsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Child ids go to slots 1 and 2, matching the casts of bindings[1] and bindings[2] in the
        // constructor below; the root card takes slot 0 and has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evretec.playimageclient.R.id.iv_image, 1);
        sViewsWithIds.put(com.evretec.playimageclient.R.id.tv_description, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public ItemMainLessonsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array to hold slots 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMainLessonsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // The card is the root view, so its tag is cleared before setRootTag runs on that same
        // view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; while it is set, hasPendingBindings returns true.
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
        // Nothing is written to the views; zeroing the flags is the whole pass, and after it
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
