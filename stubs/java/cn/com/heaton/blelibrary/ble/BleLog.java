// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

/**
 * Debug log that writes only when the options enable it.
 */
public class BleLog {
    public static void d(String tag, String msg) {
        if (Ble.options().logBleEnable) {
            Log.d(tag, msg);
        }
    }
}
