// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble.utils;

/**
 * Bluetooth UUID helpers.
 */
public class UuidUtils {

    /** Expands a 16-bit UUID such as "fd00" onto the Bluetooth base UUID. */
    public static String uuid16To128(String uuid16) {
        return "0000" + uuid16 + "-0000-1000-8000-00805f9b34fb";
    }
}
