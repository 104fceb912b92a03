/*
 * Keeps scanning over BLE for toys advertising the name "Y2" and connects to the one with the
 * strongest signal, as long as auto-connect is on and nothing is connected. ScanTask loops in the
 * background and starts a scan when none is running and no connect is pending. The scan callback
 * collects matches into a map ordered by signal strength, and when a scan stops it hands the first
 * entry to tryConnect. The connect callback posts a status event, stops the scan task once the
 * device reports connected, and clears the connecting flag. State shared across threads sits in
 * two atomic flags and a map locked on itself, and the single instance is reached through
 * getInstance().
 */
package app.play;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.audio.DeviceCommand;
import app.audio.DeviceCommand.ConnectCallback;
import app.media.Logger;
import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;

import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.data.ToyDevice;

import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import org.greenrobot.eventbus.EventBus;

public class DeviceScanner {

    private static final String TAG = "b";

    private ScanTask scanTask;
    /**
     * Cleared when the scan task ends or a connection succeeds; ScanTask's loop runs only while it
     * is true.
     */
    private AtomicBoolean scanning = new AtomicBoolean(false);
    /**
     * True from a connect request until its callback arrives; while it is set, ScanTask starts no
     * new scan.
     */
    private AtomicBoolean connecting = new AtomicBoolean(false);
    private boolean autoConnect = true;
    private final Ble<ToyDevice> ble = Ble.getInstance();
    /**
     * Locked on the map itself, because the scan callback, its onStop and ScanTask all read or
     * change it.
     */
    private SortedMap<String, ToyDevice> devices = new TreeMap<>();
    private BleScanCallback<ToyDevice> scanCallback = new BleScanCallback<ToyDevice>() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onScanFailed(int reason) {
            super.onScanFailed(reason);
        }

        @Override
        public void onLeScan(ToyDevice device, int rssi, byte[] scanRecord) {

            // Only devices whose advertised name is exactly "Y2" are kept.
            if (!TextUtils.isEmpty(device.getBleName()) && device.getBleName().equals("Y2")) {
                device.setRssi(rssi);
                synchronized (devices) {
                    // The key is the negated RSSI, zero-padded, and the address joined as a string,
                    // so the text order puts the strongest signal first: "0045AA:.." sorts before
                    // "0070AA:..". The same device seen again with a new RSSI gets a second entry.
                    devices.put(String.format(Locale.US, "%04d", -device.getRssi()) + device.getBleAddress(), device);
                }
            }

        }

        @Override
        public void onStop() {
            super.onStop();
            synchronized (devices) {
                // The ble.isScanning() check makes sure the scan has ended before connecting, and
                // firstKey() is the entry with the strongest signal.
                if (devices.size() > 0 && !ble.isScanning()) {
                    tryConnect(devices.get(devices.firstKey()));
                }
            }
        }
    };

    private ConnectCallback connectCallback = new ConnectCallback() {
        @Override
        public void onConnected(ToyDevice device) {
            // Posted on every callback, whether or not the device ended up connected, so listeners
            // have to check the status themselves.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.BLUETOOTH_CONNECT_STATUS_CHANGED));
            if (device.isConnected()) {

                // A successful connection ends scanning: the flag is cleared first so the loop
                // condition fails, then cancel(true) interrupts the 8 second sleep.
                if (scanTask != null && !scanTask.isCancelled()) {
                    scanning.set(false);
                    scanTask.cancel(true);
                }

            }

            // Clearing this lets ScanTask start a new scan on its next pass if the connection did
            // not take.
            connecting.set(false);
            if (autoConnect && !scanning.get() && ble.getConnectedDevices().size() > 0) {
            }
        }


    };

    public class ScanTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {

            // On each pass it either starts a fresh scan, clearing old results first so stale RSSI
            // entries cannot win, or leaves a running scan or pending connect alone; then it waits
            // 8 seconds.
            while (isCancelled() == false && scanning.get() && autoConnect && ble.getConnectedDevices().size() <= 0) {
                if (!ble.isScanning() && !connecting.get()) {
                    synchronized (devices) {
                        devices.clear();
                    }
                    ble.startScan(scanCallback);
                    Logger.logVerbose(TAG, "scanning");
                }
                try {
                    // The InterruptedException from cancel(true) is swallowed, and the loop
                    // condition then sees isCancelled() and exits.
                    Thread.sleep(8000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            scanning.set(false);
            cancel(true);
            return null;
        }

    }

    private DeviceScanner() {


    }
    private void tryConnect(ToyDevice device) {
        // Skipped when auto-connect is off, when this device is already connected, or when any
        // device is connected.
        if (autoConnect && !device.isConnected() && ble.getConnectedDevices().size() <= 0) {
            connecting.set(true);
            DeviceCommand.getInstance().connect(device, connectCallback);


        }



    }

    //region singleton
    private static volatile DeviceScanner instance;

    public static DeviceScanner getInstance() {

        if (DeviceScanner.instance == null) {
            // Double-checked locking: the volatile field makes the built instance visible to other
            // threads, and the lock is taken only while the field is still null.
            synchronized (Ble.class) {
                if (DeviceScanner.instance == null) {
                    DeviceScanner.instance = new DeviceScanner();
                }
            }
        }
        return DeviceScanner.instance;
    }
    //endregion

    public boolean hasConnectedDevice(){
        // Only the first element of ble.getConnectedDevices() is checked.
        return ble.getConnectedDevices().size() > 0 && ble.getConnectedDevices().get(0).isConnected();
    }

    public boolean isScanning() {
        return scanning.get();
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }
}
