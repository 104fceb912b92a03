/*
 * Logs toy Bluetooth events at two levels: a connection change at debug level with the device
 * address and its state, and a characteristic update at verbose level with the characteristic UUID
 * and its value in hex.
 */
package app.client.core.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import app.media.Logger;

import cn.com.heaton.blelibrary.ble.callback.BleWrapperCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

/**
 * App-wide Bluetooth callback handed to the library at start: logs every toy connection change
 * and notification.
 */
public class DeviceCallback extends BleWrapperCallback<BleDevice> {

    private static final String TAG = "DeviceCallback";

    @Override
    public void onConnectionChanged(BleDevice device) {
        Logger.logDebug(TAG, device.getBleAddress() + " state " + device.getConnectionState());
    }

    @Override
    public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
        Logger.logVerbose(TAG, characteristic.getUuid() + " " + ByteUtils.bytes2HexStr(characteristic.getValue()));
    }
}
