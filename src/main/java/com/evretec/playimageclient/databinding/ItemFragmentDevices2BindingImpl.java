/*
 * Implements the device row binding for item_fragment_devices2. setDevice and invalidateAll set
 * dirty bits and ask for a rebind, and executeBindings then reads the ToyDevice's name, address,
 * signal strength, connection state, send percentage and connection and playing flags. It turns
 * them into texts, visibilities and an enabled state for the connect, play and disconnect views.
 * The playing flag is read only when the device is connected, tracked by a local bit 0x8 added
 * during the pass.
 */
package com.evretec.playimageclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public class ItemFragmentDevices2BindingImpl extends ItemFragmentDevices2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: all nine slots are filled from views the layout marks for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the send percentage; it has no public field because the base class declares none for
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemFragmentDevices2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, name 1, rssi 2, address 3, status 4, percentage 5, connect 6, play
        // 7, disconnect 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFragmentDevices2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order, so
        // tvConnect takes slot 6 and tvDiconnect takes slot 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // Clears the marker tags used to locate each bound view, leaving the tags free for other
        // use.
        this.mboundView5.setTag(null);
        this.tvAdress.setTag(null);
        this.tvConnect.setTag(null);
        this.tvDiconnect.setTag(null);
        this.tvName.setTag(null);
        this.tvPlay.setTag(null);
        this.tvRssi.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Makes sure a first pass runs with a null device, so the row starts in the not-connected
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; like 0x1 it passes the 0x3 test in
                // executeBindings.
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
        // Only variable id 3 is accepted, as the device; any other id returns false.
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
        // Signals property id 3 to listeners before the rebind is queued.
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
            // The flags are taken and cleared under the lock so a change made during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evretec.playimageclient.data.ToyDevice device = mDevice;
        java.lang.String tvRssiDeviceRssiStringDeviceRssi = null;
        java.lang.String deviceConnectingTvConnectAndroidStringConnectingTvConnectAndroidStringConnect = null;
        // The visibility shared by play and disconnect; its 0 default is replaced below whenever
        // bit 0x1 or 0x2 is set.
        int deviceIsPlayingMusicTvPlayAndroidVisibleTvPlayAndroidVisibleGone = 0;
        boolean deviceIsPlayingMusic = false;
        java.lang.String mboundView5DeviceSendPercentageStringFormatMboundView5AndroidStringPercentageDeviceSendPercentage = null;
        java.lang.String deviceBleName = null;
        boolean deviceConnected = false;
        boolean deviceConnecting = false;
        boolean deviceConnectedDeviceConnectingNot = false;
        java.lang.String tvStatusDeviceConnectionStateStringDeviceConnectionState = null;
        java.lang.String deviceBleAddress = null;
        int tvConnectDeviceConnectedAndroidVisibleTvConnectDeviceConnectedAndroidVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                int deviceRssi = 0;
                int deviceConnectionState = 0;
                int deviceSendPercentage = 0;

                // A null device leaves every value at its default: false flags, zero numbers and
                // null strings, which shows as rssi "0", status "0" and an enabled connect button.
                if (device != null) {
                    // read device.rssi
                    deviceRssi = device.getRssi();
                    // read device.connectionState
                    deviceConnectionState = device.getConnectionState();
                    // read device.sendPercentage
                    deviceSendPercentage = device.getSendPercentage();
                    // read device.connecting
                    deviceConnecting = device.isConnecting();
                    // read device.bleName
                    deviceBleName = device.getBleName();
                    // read device.bleAddress
                    deviceBleAddress = device.getBleAddress();
                    // read device.connected
                    deviceConnected = device.isConnected();
                }

                // the playing state is only read for a connected device
                if (deviceConnected) {
                    // Bit 0x8 lives only in the local copy and never reaches mDirtyFlags, so it
                    // affects only this pass.
                    dirtyFlags |= 0x8L;
                }

                // read String.valueOf(device.rssi)
                tvRssiDeviceRssiStringDeviceRssi = java.lang.String.valueOf(deviceRssi);
                // read String.valueOf(device.connectionState)
                tvStatusDeviceConnectionStateStringDeviceConnectionState = java.lang.String.valueOf(deviceConnectionState);
                // read String.format(mboundView5.getResources().getString(R.string.percentage), device.sendPercentage)
                mboundView5DeviceSendPercentageStringFormatMboundView5AndroidStringPercentageDeviceSendPercentage = java.lang.String.format(mboundView5.getResources().getString(R.string.percentage), deviceSendPercentage);
                // read device.connecting ? @string/connecting : @string/connect
                deviceConnectingTvConnectAndroidStringConnectingTvConnectAndroidStringConnect = (deviceConnecting) ? (tvConnect.getResources().getString(R.string.connecting)) : (tvConnect.getResources().getString(R.string.connect));
                // read device.connected ? View.GONE : View.VISIBLE
                tvConnectDeviceConnectedAndroidVisibleTvConnectDeviceConnectedAndroidVisibleGone = (deviceConnected) ? (View.GONE) : (View.VISIBLE);
                // read !(device.connected || device.connecting)
                deviceConnectedDeviceConnectingNot = !((deviceConnected) || (deviceConnecting));
        }
        // When the device is not connected this read is skipped and the flag stays false; the
        // visibility below is then GONE either way, so skipping it changes nothing.
        if ((dirtyFlags & 0x8L) != 0) {
                if (device != null) {
                    // read device.playingMusic
                    deviceIsPlayingMusic = device.isPlayingMusic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // play and disconnect are shown only for a connected device that is not playing music
                deviceIsPlayingMusicTvPlayAndroidVisibleTvPlayAndroidVisibleGone = ((deviceConnected) && (!deviceIsPlayingMusic)) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5DeviceSendPercentageStringFormatMboundView5AndroidStringPercentageDeviceSendPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdress, deviceBleAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnect, deviceConnectingTvConnectAndroidStringConnectingTvConnectAndroidStringConnect);
            // The connect button is hidden once connected; play and disconnect then take its place
            // unless music is playing.
            this.tvConnect.setVisibility(tvConnectDeviceConnectedAndroidVisibleTvConnectDeviceConnectedAndroidVisibleGone);
            this.tvConnect.setEnabled(deviceConnectedDeviceConnectingNot);
            // Disconnect uses the same visibility as play, so the two always appear and disappear
            // together.
            this.tvDiconnect.setVisibility(deviceIsPlayingMusicTvPlayAndroidVisibleTvPlayAndroidVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, deviceBleName);
            this.tvPlay.setVisibility(deviceIsPlayingMusicTvPlayAndroidVisibleTvPlayAndroidVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRssi, tvRssiDeviceRssiStringDeviceRssi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tvStatusDeviceConnectionStateStringDeviceConnectionState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
}
