/*
 * Shows a UnitProduct in an order list row by writing its name, description and price into three
 * text views. The time fields and the product image are only exposed as handles. setProduct stores
 * the product, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings copies and clears the bits under the object lock, reads the product once, and
 * writes all three texts if either bit was set.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.db.entity.UnitProduct;

public class ItemOrderListBindingImpl extends ItemOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id lookups fill slots 4 to 6. Slots 1 to 3 are the text views that executeBindings
        // writes, and slot 0 is the root.
        sViewsWithIds.put(com.evretec.playimageclient.R.id.order_time_title, 4);
        sViewsWithIds.put(com.evretec.playimageclient.R.id.order_time, 5);
        sViewsWithIds.put(com.evretec.playimageclient.R.id.iv_product_image, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ItemOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: bindings[6]
        // becomes ivProductImage and bindings[1] becomes tvProductName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.tvPrice.setTag(null);
        this.tvProductDescription.setTag(null);
        this.tvProductName.setTag(null);
        setRootTag(root);
        // Starting with bit 0x2 set makes the first pass write the texts even if setProduct is
        // never called.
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
        // 31 is the same id that setProduct passes to notifyPropertyChanged. Any other id stores
        // nothing and returns false.
        if (31 == variableId) {
            // The cast throws ClassCastException if the object is not a UnitProduct; null passes
            // through and clears the row.
            setProduct((UnitProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable UnitProduct Product) {
        // The field is assigned before the bit is set, so any rebind this call triggers reads the
        // new product.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            // Copying and then zeroing inside the lock means a setProduct that arrives during a
            // pass sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productPriceGetPriceJavaLangString = null;
        java.lang.String productNameGetName = null;
        java.lang.String productDescriptionGetDescription = null;
        float productPriceGetPrice = 0f;
        UnitProduct product = mProduct;

        // 0x3 covers both the product bit and the invalidate bit. For example, after invalidateAll
        // dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product, name and description stay null and the price stays 0f, so
                // the price view shows "0.0" rather than going blank.
                if (product != null) {
                    // read product.getName()
                    productNameGetName = product.getName();
                    // read product.getDescription()
                    productDescriptionGetDescription = product.getDescription();
                    // read product.getPrice()
                    productPriceGetPrice = product.getPrice();
                }


                // read String.valueOf(product.getPrice())
                productPriceGetPriceJavaLangString = java.lang.String.valueOf(productPriceGetPrice);
        }
        // The same mask as above, so the views are written exactly when their strings were
        // recomputed. A price of 12.5f shows as "12.5", with no rounding or currency added.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so rebinding the same product does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, productPriceGetPriceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductDescription, productDescriptionGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, productNameGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag mapping end*/
}
