/*
 * Fills seven TextViews of activity_order_detail from the ItemBuyProduct variable and keeps the
 * included toolbar binding in step with this one. setItemBuyProduct stores the item, sets bit 0x2
 * and requests a rebind. executeBindings then reads the item's product and unitBuyProduct, builds
 * the price text and a buyer line, writes the seven texts, and finally runs the toolbar's pending
 * bindings. The toolbar is observed as local field 0, so its changes set bit 0x1. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to it.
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
 * Binds activity_order_detail: product name, price and description, trade number, buy time,
 * buyer with phone number, and address of itemBuyProduct.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 slots: the root at 0, the seven texts at 1 to 7, the toolbar include at 8 and the
        // product image at 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the view at index 0, the root, and its binding goes into slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"my_toolbar"},
            new int[] {8},
            new int[] {R.layout.my_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id. The constructor reads the seven TextViews from slots 1 to
        // 7.
        sViewsWithIds.put(R.id.iv_product_image, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included toolbar binding, observed as field 0.
        super(bindingComponent, root, 1
            , (com.evretec.playimageclient.databinding.MyToolbarBinding) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The toolbar is invalidated too, so both bindings
                // rebind on the next pass.
                mDirtyFlags = 0x4L;
        }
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
        // A pending toolbar pass counts as well, even when this binding's own flags are clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 routes to setItemBuyProduct. A value of any other type makes the cast throw
        // ClassCastException.
        if (28 == variableId) {
            setItemBuyProduct((com.evretec.playimageclient.data.ItemBuyProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBuyProduct(@Nullable com.evretec.playimageclient.data.ItemBuyProduct ItemBuyProduct) {
        this.mItemBuyProduct = ItemBuyProduct;
        synchronized(this) {
            // Bit 0x2 marks itemBuyProduct. Together with 0x4 it forms the mask 0x6 tested in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar follows the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the toolbar include. Any other field id returns false.
            case 0 :
                return onChangeInclude((com.evretec.playimageclient.databinding.MyToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.evretec.playimageclient.databinding.MyToolbarBinding Include, int fieldId) {
        // Only BR._all, a change of all the toolbar's properties, sets bit 0x1 and returns true. A
        // change to a single property returns false.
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
        com.evretec.playimageclient.data.ItemBuyProduct itemBuyProduct = mItemBuyProduct;
        app.db.entity.UnitProduct itemBuyProductProduct = null;
        app.db.entity.UnitBuyProduct itemBuyProductUnitBuyProduct = null;
        java.lang.String itemBuyProductProductName = null;
        java.lang.String itemBuyProductProductDescription = null;
        float itemBuyProductProductPrice = 0f;
        java.lang.String itemBuyProductProductPriceJavaLangString = null;
        java.lang.String itemBuyProductUnitBuyProductTradeNo = null;
        java.lang.String itemBuyProductUnitBuyProductBuyTimeStr = null;
        java.lang.String itemBuyProductUnitBuyProductBuyerName = null;
        java.lang.String itemBuyProductUnitBuyProductPhoneNumber = null;
        java.lang.String itemBuyProductUnitBuyProductAddress = null;
        java.lang.String itemBuyProductUnitBuyProductBuyerNameJavaLangStringItemBuyProductUnitBuyProductPhoneNumber = null;

        // Mask 0x6 fires on a new item or a full rebind. A toolbar-only change, bit 0x1, leaves
        // the texts as they are.
        if ((dirtyFlags & 0x6L) != 0) {
                // If the item is null, or its product or unitBuyProduct is null, the matching
                // locals stay null and those views get null text.
                if (itemBuyProduct != null) {
                    itemBuyProductProduct = itemBuyProduct.product;
                    itemBuyProductUnitBuyProduct = itemBuyProduct.unitBuyProduct;
                }
                if (itemBuyProductProduct != null) {
                    itemBuyProductProductName = itemBuyProductProduct.getName();
                    itemBuyProductProductDescription = itemBuyProductProduct.getDescription();
                    itemBuyProductProductPrice = itemBuyProductProduct.getPrice();
                }
                if (itemBuyProductUnitBuyProduct != null) {
                    itemBuyProductUnitBuyProductTradeNo = itemBuyProductUnitBuyProduct.getTradeNo();
                    itemBuyProductUnitBuyProductBuyTimeStr = itemBuyProductUnitBuyProduct.getBuyTimeStr();
                    itemBuyProductUnitBuyProductBuyerName = itemBuyProductUnitBuyProduct.getBuyerName();
                    itemBuyProductUnitBuyProductPhoneNumber = itemBuyProductUnitBuyProduct.getPhoneNumber();
                    itemBuyProductUnitBuyProductAddress = itemBuyProductUnitBuyProduct.getAddress();
                }
                // Runs even when there is no product, so the price then reads 0.0. For a price of
                // 12.5f the text is 12.5.
                itemBuyProductProductPriceJavaLangString = java.lang.String.valueOf(itemBuyProductProductPrice);
                // Joins the buyer name and the phone number with two spaces between them.
                itemBuyProductUnitBuyProductBuyerNameJavaLangStringItemBuyProductUnitBuyProductPhoneNumber = ((itemBuyProductUnitBuyProductBuyerName) + ("  ")) + (itemBuyProductUnitBuyProductPhoneNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Slots 1 to 7 receive, in order: name, price, description, trade number, buy time,
            // buyer line and address.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemBuyProductProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemBuyProductProductPriceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBuyProductProductDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemBuyProductUnitBuyProductTradeNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemBuyProductUnitBuyProductBuyTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemBuyProductUnitBuyProductBuyerNameJavaLangStringItemBuyProductUnitBuyProductPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemBuyProductUnitBuyProductAddress);
        }
        // Runs outside the mask, so the toolbar's pending bindings run on every pass, after this
        // layout's texts.
        executeBindingsOn(include);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): itemBuyProduct
        flag 2 (0x4L): null
    flag mapping end*/
}
