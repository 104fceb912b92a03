/*
 * Shows a UnitProductData in a package list row by copying its name, description and price fields
 * into three text views. mDirtyFlags tracks three bits. 0x1 is set when observed local field 0
 * reports field id 0 through onFieldChange, 0x2 is set by setPack, and 0x4 by invalidateAll.
 * executeBindings copies and clears the bits under the object lock and rewrites the texts only for
 * 0x2 or 0x4, so 0x1 alone changes nothing on screen. The price view is held privately here and
 * not exposed by the base class.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.data.UnitProductData;

public class ItemPackageListBindingImpl extends ItemPackageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evretec.playimageclient.R.id.imageView, 4);
        sViewsWithIds.put(com.evretec.playimageclient.R.id.ic_rmb, 5);
        sViewsWithIds.put(com.evretec.playimageclient.R.id.badge_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;
    @NonNull
    private final android.widget.TextView priceView;

    public ItemPackageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slots 0 through 6; slots 1 to 3 are the three text views that
        // executeBindings writes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPackageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observed slot that onFieldChange handles
        // as case 0.
        super(bindingComponent, root, 1
            , (cn.bingoogolapple.badgeview.BGABadgeImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        // Slot 3 has no id entry in the table above and no base-class parameter, so the price text
        // is reached only through this private field.
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Starting from bit 0x4 forces the first pass to write the texts. With no pack set, that
        // pass writes a null name and description and a price of "0.0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 30 matches the id that setPack passes to notifyPropertyChanged. Any other id stores
        // nothing and returns false.
        if (30 == variableId) {
            setPack((UnitProductData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPack(@Nullable UnitProductData Pack) {
        this.mPack = Pack;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x1 or 0x4 is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Any other id returns false and leaves the dirty bits
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeBadgeView((ViewDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBadgeView(ViewDataBinding BadgeView, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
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
        com.evretec.playimageclient.data.UnitProductData pack = mPack;
        java.lang.String packDescription = null;
        java.lang.String productPrice = null;
        float packPrice = 0f;
        java.lang.String packName = null;

        // 0x6 keeps the pack and invalidate bits but drops 0x1. For example, dirtyFlags of 0x1
        // gives 0x1 & 0x6 = 0, so nothing is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {



                // The fields are read directly at bind time, so later changes to the same object
                // show only after another rebind is requested.
                if (pack != null) {
                    // read pack.description
                    packDescription = pack.description;
                    // read pack.price
                    packPrice = pack.price;
                    // read pack.name
                    packName = pack.name;
                }


                // read String.valueOf(pack.price)
                productPrice = java.lang.String.valueOf(packPrice);
        }
        // The same mask as above, so the views are written exactly when their strings were
        // recomputed. A price of 99f shows as "99.0".
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, productPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, packDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, packName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): badgeView
        flag 1 (0x2L): pack
        flag mapping end*/
}
