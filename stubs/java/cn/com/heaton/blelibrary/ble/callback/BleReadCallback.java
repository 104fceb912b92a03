// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Receives the value read from a characteristic.
 */
public abstract class BleReadCallback<T> {
    public void onReadSuccess(T device, BluetoothGattCharacteristic characteristic) {
    }
}
