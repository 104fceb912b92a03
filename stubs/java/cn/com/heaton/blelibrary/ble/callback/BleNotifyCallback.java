// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Receives the notifications of a characteristic.
 */
public abstract class BleNotifyCallback<T> {
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);
}
