/*
 * Fills the package detail views from a UnitProductData. setPack stores the value, sets dirty bit
 * 0x1, notifies listeners and asks for a rebind, and executeBindings later copies the name,
 * description and price into the views. The constructor maps six binding slots from the layout,
 * clears their tags and sets the full-refresh bit 0x2, so the first pass runs even before a pack
 * is set. The buy button and image list are found by id only and get no values here.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Binds activity_package_detail: pack's name goes to the toolbar title, its description and
 * price to two text views.
 */
public class ActivityPackageDetailBindingImpl extends ActivityPackageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts here; the toolbar is part of this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 come from ids; slots 1 to 3 (the toolbar and the two text views) are found
        // by mapBindings from the layout's binding tags.
        sViewsWithIds.put(R.id.rv_images, 4);
        sViewsWithIds.put(R.id.btn_buy, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the pack description.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the pack price as text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityPackageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPackageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: pack is a plain value that is not observed, so later changes to its
        // fields reach the views only through another setPack call or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 30 is the same id that setPack passes to notifyPropertyChanged; for any other id nothing
        // is stored, and false tells the caller the variable does not belong to this layout.
        if (30 == variableId) {
            setPack((com.evretec.playimageclient.data.UnitProductData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPack(@Nullable com.evretec.playimageclient.data.UnitProductData Pack) {
        this.mPack = Pack;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending full refresh is not cleared.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that pack changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(30);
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
        // Read after the lock is released, so it holds whatever setPack stored last.
        com.evretec.playimageclient.data.UnitProductData pack = mPack;
        java.lang.String packName = null;
        java.lang.String packDescription = null;
        float packPrice = 0f;
        java.lang.String packPriceJavaLangString = null;

        // Mask 0x3 is the pack bit or the full-refresh bit; either one recomputes all three
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null pack leaves name and description null and price 0f, so the views show
                // empty text, the string "0.0" and a null title.
                if (pack != null) {
                    packName = pack.name;
                    packDescription = pack.description;
                    packPrice = pack.price;
                }
                // Formats the float with String.valueOf: for example, 12.5f gives "12.5" and 3f
                // gives "3.0", with no currency sign or rounding.
                packPriceJavaLangString = java.lang.String.valueOf(packPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, packDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, packPriceJavaLangString);
            // The toolbar title is set directly, not through a binding adapter.
            this.toolbar.setTitle(packName);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pack
        flag 1 (0x2L): null
    flag mapping end*/
}
