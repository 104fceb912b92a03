// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

/**
 * Told when Bluetooth is switched on or off.
 */
public interface BleStatusCallback {
    void onBluetoothStatusChanged(boolean isOn);
}
