// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * App-wide hooks that see every connection change and notification.
 */
public class BleWrapperCallback<T> {

    public void onConnectionChanged(T device) {
    }

    public void onChanged(T device, BluetoothGattCharacteristic characteristic) {
    }
}
