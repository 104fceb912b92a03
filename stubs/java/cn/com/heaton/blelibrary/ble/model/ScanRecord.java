// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble.model;

/**
 * The advertisement bytes of a scan result.
 */
public class ScanRecord {

    private final byte[] bytes;

    private ScanRecord(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Keeps a copy of the advertisement; null for null bytes. */
    public static ScanRecord parseFromBytes(byte[] bytes) {
        return bytes == null ? null : new ScanRecord(bytes.clone());
    }
}
