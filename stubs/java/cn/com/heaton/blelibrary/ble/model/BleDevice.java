// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble.model;

import android.bluetooth.BluetoothProfile;

/**
 * A Bluetooth LE device seen by a scan: its address, name and connection state.
 */
public class BleDevice {

    private final String bleAddress;
    private final String bleName;
    private int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    private ScanRecord scanRecord;

    public BleDevice(String address, String name) {
        this.bleAddress = address;
        this.bleName = name;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBleName() {
        return bleName;
    }

    /** One of the BluetoothProfile STATE_ values. */
    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected() {
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == BluetoothProfile.STATE_CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == BluetoothProfile.STATE_DISCONNECTED;
    }

    public void setScanRecord(ScanRecord scanRecord) {
        this.scanRecord = scanRecord;
    }
}
