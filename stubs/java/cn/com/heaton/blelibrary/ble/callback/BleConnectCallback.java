// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

/**
 * Connection events of one device.
 */
public abstract class BleConnectCallback<T> {

    public abstract void onConnectionChanged(T device);

    public void onConnectCancel(T device) {
    }

    public void onConnectException(T device, int errorCode) {
    }

    public void onConnectTimeOut(T device) {
    }

    public void onReady(T device) {
    }

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }
}
