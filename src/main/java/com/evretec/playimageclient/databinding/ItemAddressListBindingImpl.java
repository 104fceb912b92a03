/*
 * Binds one address row: a RelativeLayout root holding a name, a phone number and a combined
 * address line, plus delete and edit images. A caller passes an Address to setAddress, which
 * stores it, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the bits under the lock, reads the Address getters once
 * and pushes the results into the three TextViews. The Address fields are read only on that pass,
 * so changing an Address after the call does not refresh the row until setAddress or invalidateAll
 * runs again.
 */
package com.evretec.playimageclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.db.entity.Address;

import com.evretec.playimageclient.R;

public class ItemAddressListBindingImpl extends ItemAddressListBinding  {

    /**
     * No included layouts, so mapBindings has no sub-bindings to build for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by a binding marker, mapped to their slot in the
        // bindings array: delete fills slot 4 and edit fills slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.edit, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root, slots 1 to 3 are the text views marked for binding, and
        // slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, so onFieldChange never takes
        // part. The slot order must match the base constructor's parameters: delete, edit,
        // tvAddress, tvName, tvPhoneNumber.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find these views, leaving each view's
        // tag free for other use; delete and edit were found by id and carry no such tag.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPhoneNumber.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first full pass even if setAddress is never called, so the texts are set from a
        // null address.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced by 0x2; both bits
                // fall inside the 0x3 mask that executeBindings tests, so the result is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, means a pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setAddress; any other id returns false so
        // the caller can tell the variable does not belong to this layout.
        if (1 == variableId) {
            setAddress((Address) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(@Nullable Address Address) {
        // The field is written before the lock is taken, and executeBindings reads it after
        // releasing its own lock, so a set from another thread may be seen by the current pass or
        // only by the next one.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding know that property id 1 changed, before the rebind is
        // queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setter that runs
            // during the pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Address address = mAddress;
        java.lang.String tvAddressAddressCityStringProvinceAddressCityTextViewAndroidStringTvAddressCityStringProvinceAddressCity = null;
        java.lang.String tvNameUserName = null;
        java.lang.String tvPhoneNumberPhoneNumber = null;

        // Bit 0x1 (address set) or 0x2 (invalidated) starts a recompute; with no bits set the pass
        // does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String addressProvince = null;
                java.lang.String addressAddress = null;
                java.lang.String addressCity = null;
                java.lang.String addressRegion = null;

                // With a null address every local stays null, and the texts are set from those
                // values.
                if (address != null) {
                    // read address.province
                    addressProvince = address.getProvince();
                    // read address.address
                    addressAddress = address.getAddress();
                    // read address.city
                    addressCity = address.getCity();
                    // read address.userName
                    java.lang.String addressUserName = address.getUserName();
                    // read address.phoneNumber
                    java.lang.String addressPhoneNumber = address.getPhoneNumber();
                    // read address.region
                    addressRegion = address.getRegion();

                    tvNameUserName = addressUserName;

                    tvPhoneNumberPhoneNumber = addressPhoneNumber;

                }

                // read (address.province) + (address.city)
                java.lang.String addressProvinceAddressCity = (addressProvince) + (addressCity);
                // read (((address.province) + (address.city)) + (address.region))
                java.lang.String addressProvinceAddressCityAddressRegion = (addressProvinceAddressCity) + (addressRegion);
                // read ((((address.province) + (address.city)) + (address.region)) + (address.address))
                java.lang.String addressProvinceAddressCityAddressRegionAddressAddress = (addressProvinceAddressCityAddressRegion) + (addressAddress);

                // The four parts are joined with no separator in the order province, city, region,
                // address; for example "P", "C", "R" and "12 Main St" give "PCR12 Main St".
                tvAddressAddressCityStringProvinceAddressCityTextViewAndroidStringTvAddressCityStringProvinceAddressCity = addressProvinceAddressCityAddressRegionAddressAddress;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written together whenever either bit was set, so an address
            // change refreshes the whole row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, tvAddressAddressCityStringProvinceAddressCityTextViewAndroidStringTvAddressCityStringProvinceAddressCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumber, tvPhoneNumberPhoneNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
