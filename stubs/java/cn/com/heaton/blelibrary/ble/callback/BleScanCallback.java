// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble.callback;

/**
 * Scan events: start, each device found, failure and stop.
 */
public abstract class BleScanCallback<T> {

    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onScanFailed(int errorCode) {
    }
}
