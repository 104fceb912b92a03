/*
 * Implements the device card binding for item_fragment_devices. setDevice and invalidateAll set
 * dirty bits and ask for a rebind, and executeBindings reads the device name, address and
 * connection flags to fill the two texts and the button label. The connecting flag is read only
 * when the device is not connected, chosen by local bits added during the pass.
 */
package com.evretec.playimageclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public class ItemFragmentDevicesBindingImpl extends ItemFragmentDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The tablet image and the rssi view are found by id and placed in slots 4 and 5; no data
        // is bound to them.
        sViewsWithIds.put(R.id.iv_tablet, 4);
        sViewsWithIds.put(R.id.vw_rssi, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFragmentDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, name 1, address 2, connect button 3, and the two id-only views 4 and
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFragmentDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only views located through binding markers have their tags cleared; ivTablet and vwRssi
        // were found by id and are left as they are.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvConnect.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Queues a first pass, so a new card shows the connect text even before a device is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh and passes the same 0x3 test as a device change.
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
        // Only variable id 3 is taken as the device; other ids return false.
        if (3 == variableId) {
            setDevice((com.evretec.playimageclient.data.ToyDevice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.evretec.playimageclient.data.ToyDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3 before asking for the rebind.
        notifyPropertyChanged(3);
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
            // The flags are swapped to zero under the lock so a device set mid-pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evretec.playimageclient.data.ToyDevice device = mDevice;
        java.lang.String deviceBleName = null;
        boolean deviceConnected = false;
        java.lang.String tvConnectDeviceConnectedTvConnectAndroidStringDisconnectTvConnectDeviceConnectingTvConnectAndroidStringConnectingTvConnectAndroidStringConnect = null;
        java.lang.String deviceBleAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (device != null) {
                    // read device.bleName
                    deviceBleName = device.getBleName();
                    // read device.bleAddress
                    deviceBleAddress = device.getBleAddress();
                    // read device.connected
                    deviceConnected = device.isConnected();
                }

                // the connecting state is only read for a device that is not connected
                if (deviceConnected) {
                    // Bit 0x20 marks the connected branch; nothing below tests it, so no
                    // connecting value is read for a connected device.
                    dirtyFlags |= 0x20L;
                }
                else {
                    // Bit 0x10 marks the not-connected branch, which reads the connecting flag
                    // below.
                    dirtyFlags |= 0x10L;
                }
        }
        java.lang.String deviceConnectingTvConnectDeviceConnectingAndroidStringConnectingTvConnectAndroidStringConnect = null;
        boolean deviceConnecting = false;
        // Runs only when the device is not connected, including when it is null, where connecting
        // stays false and the text becomes connect.
        if ((dirtyFlags & 0x10L) != 0) {



                if (device != null) {
                    // read device.connecting
                    deviceConnecting = device.isConnecting();
                }


                // read device.connecting ? @string/connecting : @string/connect
                deviceConnectingTvConnectDeviceConnectingAndroidStringConnectingTvConnectAndroidStringConnect = tvConnect.getResources().getString((deviceConnecting) ? (R.string.connecting) : (R.string.connect));

        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read device.connected ? @string/disconnect : (device.connecting ? @string/connecting : @string/connect)
                tvConnectDeviceConnectedTvConnectAndroidStringDisconnectTvConnectDeviceConnectingTvConnectAndroidStringConnectingTvConnectAndroidStringConnect = (deviceConnected) ? (tvConnect.getResources().getString(R.string.disconnect)) : (deviceConnectingTvConnectDeviceConnectingAndroidStringConnectingTvConnectAndroidStringConnect);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The texts are written only when bit 0x1 or 0x2 was set; the local 0x10 and 0x20 bits
            // never trigger a write on their own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, deviceBleAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnect, tvConnectDeviceConnectedTvConnectAndroidStringDisconnectTvConnectDeviceConnectingTvConnectAndroidStringConnectingTvConnectAndroidStringConnect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, deviceBleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
}
