/*
 * Implements the pay-screen binding: it locates every view of activity_pay once, then copies the
 * product, address and selection flags into those views whenever they change. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind; executeBindings later takes and
 * clears those bits under the object lock and recomputes only the view groups whose bits are set.
 * Bit 0x40, set by invalidateAll, is part of every group mask, so a full invalidation refreshes
 * everything. The included toolbar binding is kept in step: invalidation, pending checks,
 * lifecycle owner and execution are all passed on to it.
 */
package com.evretec.playimageclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import app.db.entity.Address;
import app.db.entity.UnitProduct;

import com.evretec.playimageclient.R;

public class ActivityPayBindingImpl extends ActivityPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the size of the mapped view array, slots 0 to 22; the toolbar binding goes in slot
        // 15, nested inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"my_toolbar"},
            new int[] {15},
            new int[] {R.layout.my_toolbar});
        // Views found by id go in slots 16 to 22; views carrying binding expressions get slots 0
        // to 14 from their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.panel_address, 16);
        sViewsWithIds.put(R.id.pay_method, 17);
        sViewsWithIds.put(R.id.iv_alipay, 18);
        sViewsWithIds.put(R.id.iv_wechat, 19);
        sViewsWithIds.put(R.id.product_information, 20);
        sViewsWithIds.put(R.id.iv_product_image, 21);
        sViewsWithIds.put(R.id.btn_pay_confirm, 22);
    }
    /**
     * The root layout and the price TextView have no public field in the base class, so they are
     * kept here as private fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView14;

    /**
     * Public entry point: mapBindings walks the root's view tree once and fills the 23-slot array
     * before the private constructor reads from it.
     */
    public ActivityPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers must match sIncludes, sViewsWithIds and the layout tags; for example slot 22 is
     * btnPayConfirm and slot 15 the toolbar binding. The 1 passed to super is the single observed
     * child, the include.
     */
    private ActivityPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.evretec.playimageclient.databinding.MyToolbarBinding) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so later
        // code sees no binding tag on them.
        this.address.setTag(null);
        this.deviceBlue.setTag(null);
        this.devicePink.setTag(null);
        // Registers the toolbar binding as local field 0, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.include);
        this.ivAlipaySelect.setTag(null);
        this.ivWechatSelect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.selectAddress.setTag(null);
        this.selectDeviceColor.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvProductDescription.setTag(null);
        this.tvProductName.setTag(null);
        this.viewMoreAddress.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll runs last, after
        // every field is assigned, so the first pass binds every group.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns instead of ORing: 0x40 alone already selects every group in executeBindings. The
     * toolbar is invalidated as well before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        include.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the toolbar has unbound changes, for example after setProduct but
     * before the scheduled executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids to setters: 6 isAlipaySelected, 31 product, 1 address, 27
     * isWechatSelected, 20 isPinkSelected. The boolean casts unbox, so passing null for a flag id
     * throws NullPointerException, and a value of the wrong type throws ClassCastException.
     * Unknown ids change nothing and return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setIsAlipaySelected((boolean) variable);
        }
        else if (31 == variableId) {
            setProduct((app.db.entity.UnitProduct) variable);
        }
        else if (1 == variableId) {
            setAddress((app.db.entity.Address) variable);
        }
        else if (27 == variableId) {
            setIsWechatSelected((boolean) variable);
        }
        else if (20 == variableId) {
            setIsPinkSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one order: store the field, set its dirty bit under the lock, notify
     * observers of the property id, then request a rebind. The bit is set before requestRebind so
     * the scheduled pass cannot miss this group.
     */
    @Override
    public void setIsAlipaySelected(boolean IsAlipaySelected) {
        this.mIsAlipaySelected = IsAlipaySelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable UnitProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsWechatSelected(boolean IsWechatSelected) {
        this.mIsWechatSelected = IsWechatSelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsPinkSelected(boolean IsPinkSelected) {
        this.mIsPinkSelected = IsPinkSelected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the toolbar binding observes with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is observed here; returning true tells the base class that
     * a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.evretec.playimageclient.databinding.MyToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks bit 0x1 and returns true; any other field id is
     * ignored.
     */
    private boolean onChangeInclude(com.evretec.playimageclient.databinding.MyToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter that runs during this pass sets
     * fresh bits and triggers another pass instead of being lost. The member fields are read once
     * into locals, and each block below computes values only when its mask matches.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAlipaySelected = mIsAlipaySelected;
        java.lang.String productDescription = null;
        android.graphics.drawable.Drawable ivAlipaySelectIsAlipaySelectedDrawableIvAlipaySelectAndroidViewViewIvAlipaySelectR_drawable_ic_pay_selectedDrawableIvAlipaySelectAndroidViewViewIvAlipaySelectR_drawable_ic_pay_unselected = null;
        app.db.entity.UnitProduct product = mProduct;
        android.graphics.drawable.Drawable ivWechatSelectIsWechatSelectedDrawableIvWechatSelectAndroidViewViewIvWechatSelectR_drawable_ic_pay_selectedDrawableIvWechatSelectAndroidViewViewIvWechatSelectR_drawable_ic_pay_unselected = null;
        java.lang.String productName = null;
        java.lang.String productPriceJavaLangString = null;
        float productPrice = 0f;
        boolean productIsContainDevice = false;
        int addressVISIBLEIVISIBLEGONE = 0;
        java.lang.String addressUserName = null;
        app.db.entity.Address address = mAddress;
        java.lang.String addressCity = null;
        java.lang.String addressProvince = null;
        java.lang.String addressRegion = null;
        java.lang.String addressAddress = null;
        java.lang.String addressProvinceAddressCityAddressRegion = null;
        java.lang.String addressProvinceAddressCityAddressRegionAddressAddress = null;
        boolean isWechatSelected = mIsWechatSelected;
        android.graphics.drawable.Drawable devicePinkDrawableDevicePinkAndroidViewViewDevicePinkR_drawable_ic_pink_selectedDevicePinkDrawableDevicePinkAndroidViewViewDevicePinkR_drawable_ic_pink_unselected = null;
        boolean isPinkSelected = mIsPinkSelected;
        android.graphics.drawable.Drawable deviceBluePinkDrawableDeviceBluePinkAndroidViewViewDeviceBlueR_drawable_ic_blue_selectedDeviceBluePinkDrawableDeviceBluePinkAndroidViewViewDeviceBlueR_drawable_ic_blue_unselected = null;
        java.lang.String addressPhoneNumber = null;
        int productIsContainDeviceVISIBLEIVISIBLEGONE = 0;
        java.lang.String addressProvinceAddressCity = null;
        int addressVISIBLETvAddressVISIBLEIVISIBLEGONE1 = 0;
        boolean addressIsNullBoolean = false;

        // Alipay group, mask 0x42 (isAlipaySelected or invalidateAll): picks the selected or
        // unselected pay icon for ivAlipaySelect.
        if ((dirtyFlags & 0x42L) != 0) {



                if (isAlipaySelected) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }


                // read isAlipaySelected ? @drawable/ic_pay_selected : @drawable/ic_pay_unselected
                ivAlipaySelectIsAlipaySelectedDrawableIvAlipaySelectAndroidViewViewIvAlipaySelectR_drawable_ic_pay_selectedDrawableIvAlipaySelectAndroidViewViewIvAlipaySelectR_drawable_ic_pay_unselected = ((isAlipaySelected) ? (AppCompatResources.getDrawable(ivAlipaySelect.getContext(), R.drawable.ic_pay_selected)) : (AppCompatResources.getDrawable(ivAlipaySelect.getContext(), R.drawable.ic_pay_unselected)));
        }
        // Product group, mask 0x44. With a null product every read is skipped, so name and
        // description stay null, the device options become GONE and the price stays 0f, shown as
        // "0.0"; a price of 12.5f shows as "12.5" and 10f as "10.0".
        if ((dirtyFlags & 0x44L) != 0) {



                if (product != null) {
                    // read product.containDevice
                    productIsContainDevice = product.isContainDevice();
                    // read product.name
                    productName = product.getName();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.description
                    productDescription = product.getDescription();
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(productIsContainDevice) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read product.containDevice ? View.VISIBLE : View.GONE
                productIsContainDeviceVISIBLEIVISIBLEGONE = ((productIsContainDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read String.valueOf(product.price)
                productPriceJavaLangString = java.lang.String.valueOf(productPrice);
        }
        // Address group, mask 0x48. A null address makes selectAddress VISIBLE and hides the
        // detail views; a non-null address does the reverse.
        if ((dirtyFlags & 0x48L) != 0) {



                if (address == null) {
                    addressIsNullBoolean = true;
                }
            if((dirtyFlags & 0x48L) != 0) {
                if(addressIsNullBoolean) {
                        dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                }
            }


                // The full address line joins province, city, region and street with no separator,
                // so the parts "A", "B", "C" and "D" give "ABCD".
                if (address != null) {
                    // read address.userName
                    addressUserName = address.getUserName();
                    // read address.city
                    addressCity = address.getCity();
                    // read address.phoneNumber
                    addressPhoneNumber = address.getPhoneNumber();
                    // read address.province
                    addressProvince = address.getProvince();
                    // read address.address
                    addressAddress = address.getAddress();
                    // read address.region
                    addressRegion = address.getRegion();
                }
                // read address == null ? View.VISIBLE : View.GONE
                addressVISIBLEIVISIBLEGONE = ((addressIsNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read address == null ? View.GONE : View.VISIBLE
                addressVISIBLETvAddressVISIBLEIVISIBLEGONE1 = ((addressIsNullBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read address.province + address.city
                addressProvinceAddressCity = addressProvince + addressCity;
                // read address.province + address.city + address.region
                addressProvinceAddressCityAddressRegion = addressProvinceAddressCity + addressRegion;
                // read address.province + address.city + address.region + address.address
                addressProvinceAddressCityAddressRegionAddressAddress = addressProvinceAddressCityAddressRegion + addressAddress;
        }
        // WeChat group, mask 0x50: same choice between the two pay icons as the Alipay group, for
        // ivWechatSelect.
        if ((dirtyFlags & 0x50L) != 0) {



                if (isWechatSelected) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }


                // read isWechatSelected ? @drawable/ic_pay_selected : @drawable/ic_pay_unselected
                ivWechatSelectIsWechatSelectedDrawableIvWechatSelectAndroidViewViewIvWechatSelectR_drawable_ic_pay_selectedDrawableIvWechatSelectAndroidViewViewIvWechatSelectR_drawable_ic_pay_unselected = ((isWechatSelected) ? (AppCompatResources.getDrawable(ivWechatSelect.getContext(), R.drawable.ic_pay_selected)) : (AppCompatResources.getDrawable(ivWechatSelect.getContext(), R.drawable.ic_pay_unselected)));
        }
        // Colour group, mask 0x60. One flag drives both swatches in opposite ways: true shows pink
        // selected and blue unselected, false the reverse, so exactly one swatch looks selected.
        if ((dirtyFlags & 0x60L) != 0) {



                if (isPinkSelected) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            if((dirtyFlags & 0x60L) != 0) {
                if(isPinkSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isPinkSelected ? @drawable/ic_pink_selected : @drawable/ic_pink_unselected
                devicePinkDrawableDevicePinkAndroidViewViewDevicePinkR_drawable_ic_pink_selectedDevicePinkDrawableDevicePinkAndroidViewViewDevicePinkR_drawable_ic_pink_unselected = ((isPinkSelected) ? (AppCompatResources.getDrawable(devicePink.getContext(), R.drawable.ic_pink_selected)) : (AppCompatResources.getDrawable(devicePink.getContext(), R.drawable.ic_pink_unselected)));
                // read isPinkSelected ? @drawable/ic_blue_unselected : @drawable/ic_blue_selected
                deviceBluePinkDrawableDeviceBluePinkAndroidViewViewDeviceBlueR_drawable_ic_blue_selectedDeviceBluePinkDrawableDeviceBluePinkAndroidViewViewDeviceBlueR_drawable_ic_blue_unselected = ((isPinkSelected) ? (AppCompatResources.getDrawable(deviceBlue.getContext(), R.drawable.ic_blue_unselected)) : (AppCompatResources.getDrawable(deviceBlue.getContext(), R.drawable.ic_blue_selected)));
        }
        // View writes reuse the same masks as the computations above, so views whose inputs did
        // not change are left untouched.
        if ((dirtyFlags & 0x48L) != 0) {

            this.address.setVisibility(addressVISIBLETvAddressVISIBLEIVISIBLEGONE1);
            this.selectAddress.setVisibility(addressVISIBLEIVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, addressProvinceAddressCityAddressRegionAddressAddress);
            this.tvAddress.setVisibility(addressVISIBLETvAddressVISIBLEIVISIBLEGONE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, addressUserName);
            this.tvName.setVisibility(addressVISIBLETvAddressVISIBLEIVISIBLEGONE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumber, addressPhoneNumber);
            this.tvPhoneNumber.setVisibility(addressVISIBLETvAddressVISIBLEIVISIBLEGONE1);
            this.viewMoreAddress.setVisibility(addressVISIBLETvAddressVISIBLEIVISIBLEGONE1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceBlue, deviceBluePinkDrawableDeviceBluePinkAndroidViewViewDeviceBlueR_drawable_ic_blue_selectedDeviceBluePinkDrawableDeviceBluePinkAndroidViewViewDeviceBlueR_drawable_ic_blue_unselected);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.devicePink, devicePinkDrawableDevicePinkAndroidViewViewDevicePinkR_drawable_ic_pink_selectedDevicePinkDrawableDevicePinkAndroidViewViewDevicePinkR_drawable_ic_pink_unselected);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.deviceBlue.setVisibility(productIsContainDeviceVISIBLEIVISIBLEGONE);
            this.devicePink.setVisibility(productIsContainDeviceVISIBLEIVISIBLEGONE);
            // mboundView14 receives the price text computed in the product group.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, productPriceJavaLangString);
            this.selectDeviceColor.setVisibility(productIsContainDeviceVISIBLEIVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductDescription, productDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, productName);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAlipaySelect, ivAlipaySelectIsAlipaySelectedDrawableIvAlipaySelectAndroidViewViewIvAlipaySelectR_drawable_ic_pay_selectedDrawableIvAlipaySelectAndroidViewViewIvAlipaySelectR_drawable_ic_pay_unselected);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivWechatSelect, ivWechatSelectIsWechatSelectedDrawableIvWechatSelectAndroidViewViewIvWechatSelectR_drawable_ic_pay_selectedDrawableIvWechatSelectAndroidViewViewIvWechatSelectR_drawable_ic_pay_unselected);
        }
        // Runs the toolbar's own pending bindings on every pass, whether or not any bit here was
        // set.
        executeBindingsOn(include);
    }
    /* dirty flag bits:
        0x1L: include
        0x2L: isAlipaySelected
        0x4L: product
        0x8L: address
        0x10L: isWechatSelected
        0x20L: isPinkSelected
        0x40L: invalidateAll
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
