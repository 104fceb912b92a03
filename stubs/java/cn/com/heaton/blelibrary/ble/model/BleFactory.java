// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble.model;

/**
 * Makes the app's device object for each address and name a scan finds.
 */
public abstract class BleFactory<T extends BleDevice> {
    public abstract T create(String address, String name);
}
