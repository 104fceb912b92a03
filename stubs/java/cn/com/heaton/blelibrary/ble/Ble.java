// Stand-in for the Android-BLE library (cn.com.heaton.blelibrary): holds only the members this app calls.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWrapperCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.BleFactory;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Bluetooth LE manager over one simulated toy: a scan finds the toy, it connects and becomes ready,
 * notify/read/write calls reach it and its writes are recorded. {@link #pressButton} and
 * {@link #insertCard} let a run act as the toy. Callbacks arrive on the main looper.
 */
public class Ble<T extends BleDevice> {

    public static final String TOY_ADDRESS = "C8:47:8C:00:21:07";
    public static final String TOY_NAME = "Y22107";
    private static final UUID BUTTONS = UUID.fromString(UuidUtils.uuid16To128("fff2"));
    private static final UUID CARD = UUID.fromString(UuidUtils.uuid16To128("fff1"));
    private static final Object SCAN = new Object();
    private static final Options options = new Options();
    private static Ble<?> instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object locker = new Object();
    private final List<T> connected = new CopyOnWriteArrayList<>();
    private final Map<String, BleNotifyCallback<T>> notifies = new ConcurrentHashMap<>();
    private final Map<String, BleConnectCallback<T>> connects = new ConcurrentHashMap<>();
    private final Map<UUID, byte[]> values = new ConcurrentHashMap<>();
    private final List<String> writes = new ArrayList<>();
    private volatile boolean scanning;
    private BleScanCallback<T> scanCallback;
    private BleStatusCallback statusCallback;
    private T toy;

    /** Init result of {@link Options#create}. */
    public interface InitCallback {
        void failed(int status);

        void success();
    }

    /** Settings, set before {@link #create}. */
    public static class Options {
        /**
         * Only logBleEnable, maxConnectNum, scanPeriod, factory and wrapperCallback are read in
         * this stub. The other settings (retry count, connect timeout, auto-connect,
         * ignore-repeat, log tag and the service, write and notify UUIDs) are stored but never
         * used, whereas the library applies them to scanning and connecting.
         */
        boolean logBleEnable;
        boolean throwBleException;
        boolean autoConnect;
        boolean ignoreRepeat;
        String logTAG;
        int connectFailedRetryCount;
        int maxConnectNum = 7;
        long connectTimeout;
        long scanPeriod = 10000;
        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidNotifyCha;
        BleFactory factory;
        BleWrapperCallback wrapperCallback;

        public Options setLogBleEnable(boolean v) { logBleEnable = v; return this; }
        public Options setThrowBleException(boolean v) { throwBleException = v; return this; }
        public Options setLogTAG(String v) { logTAG = v; return this; }
        public Options setAutoConnect(boolean v) { autoConnect = v; return this; }
        public Options setIgnoreRepeat(boolean v) { ignoreRepeat = v; return this; }
        public Options setConnectFailedRetryCount(int v) { connectFailedRetryCount = v; return this; }
        public Options setConnectTimeout(long v) { connectTimeout = v; return this; }
        public Options setScanPeriod(long v) { scanPeriod = v; return this; }
        public Options setMaxConnectNum(int v) { maxConnectNum = v; return this; }
        public Options setUuidService(UUID v) { uuidService = v; return this; }
        public Options setUuidWriteCha(UUID v) { uuidWriteCha = v; return this; }
        public Options setUuidNotifyCha(UUID v) { uuidNotifyCha = v; return this; }
        public Options setFactory(BleFactory v) { factory = v; return this; }
        public Options setBleWrapperCallback(BleWrapperCallback v) { wrapperCallback = v; return this; }

        /** Starts the manager: follows the Bluetooth switch through {@code context}. */
        public void create(Context context, InitCallback callback) {
            Ble<?> ble = getInstance();
            context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                        ble.onBluetoothChanged(state == BluetoothAdapter.STATE_ON);
                    }
                }
            }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            // This stub always reports success, even on a device with no Bluetooth adapter, where
            // the library's init reports a failure.
            callback.success();
        }
    }

    private Ble() {
    }

    public static synchronized Ble getInstance() {
        if (instance == null) {
            instance = new Ble<>();
        }
        return instance;
    }

    public static Options options() {
        return options;
    }

    /** The connected devices (a live list). */
    public List<T> getConnectedDevices() {
        return connected;
    }

    public Object getLocker() {
        return locker;
    }

    public boolean isScanning() {
        return scanning;
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isSupportBle(Context context) {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public void setBleStatusCallback(BleStatusCallback callback) {
        statusCallback = callback;
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    /** Scans for the scan period; the toy is found once per scan. */
    public void startScan(BleScanCallback<T> callback) {
        if (!isBleEnable()) {
            main.post(() -> callback.onScanFailed(BluetoothAdapter.STATE_OFF));
            return;
        }
        scanning = true;
        scanCallback = callback;
        main.post(callback::onStart);
        // No radio scan happens here. 400 ms after the start, the one fixed toy device is reported
        // with RSSI -52 and a built advertisement, and the scan stops after scanPeriod. The
        // library instead reports each device the system Bluetooth scanner finds.
        main.postDelayed(() -> callback.onLeScan(toy(), -52, advertisement()), SCAN, 400);
        main.postDelayed(this::stopScan, SCAN, options.scanPeriod);
    }

    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        main.removeCallbacksAndMessages(SCAN);
        BleScanCallback<T> callback = scanCallback;
        onMain(callback::onStop);
    }

    @SuppressWarnings("unchecked")
    private T toy() {
        if (toy == null) {
            toy = options.factory != null ? (T) options.factory.create(TOY_ADDRESS, TOY_NAME)
                    : (T) new BleDevice(TOY_ADDRESS, TOY_NAME);
        }
        return toy;
    }

    private static byte[] advertisement() {
        byte[] name = TOY_NAME.getBytes();
        byte[] adv = new byte[5 + name.length];
        adv[0] = 2;
        adv[1] = 0x01;
        adv[2] = 0x06;
        adv[3] = (byte) (name.length + 1);
        adv[4] = 0x09;
        System.arraycopy(name, 0, adv, 5, name.length);
        return adv;
    }

    /** Connects after a short delay, then reports connected, services discovered and ready; fails while Bluetooth is off. */
    @SuppressWarnings("unchecked")
    public void connect(T device, BleConnectCallback<T> callback) {
        // No GATT connection is made. After a fixed 300 ms the device is marked connected, then
        // gets connection changed, services discovered (with a null gatt) and ready in turn. The
        // connect timeout and retry settings are ignored, so onConnectTimeOut is never called.
        if (!isBleEnable() || connected.size() >= options.maxConnectNum) {
            main.post(() -> callback.onConnectException(device, BluetoothProfile.STATE_DISCONNECTED));
            return;
        }
        device.setConnectionState(BluetoothProfile.STATE_CONNECTING);
        connects.put(device.getBleAddress(), callback);
        main.postDelayed(() -> {
            if (!device.isConnecting()) {
                return;
            }
            device.setConnectionState(BluetoothProfile.STATE_CONNECTED);
            connected.add(device);
            callback.onConnectionChanged(device);
            if (options.wrapperCallback != null) {
                options.wrapperCallback.onConnectionChanged(device);
            }
            callback.onServicesDiscovered(device, null);
            main.post(() -> callback.onReady(device));
        }, 300);
    }

    public void disconnect(T device, BleConnectCallback<T> callback) {
        main.post(() -> {
            if (device.isConnecting()) {
                callback.onConnectCancel(device);
            }
            drop(device, callback);
        });
    }

    @SuppressWarnings("unchecked")
    private void drop(T device, BleConnectCallback<T> callback) {
        device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
        connected.remove(device);
        connects.remove(device.getBleAddress());
        notifies.keySet().removeIf(k -> k.startsWith(device.getBleAddress()));
        if (callback != null) {
            callback.onConnectionChanged(device);
        }
        if (options.wrapperCallback != null) {
            options.wrapperCallback.onConnectionChanged(device);
        }
    }

    private void onBluetoothChanged(boolean on) {
        if (!on) {
            stopScan();
            for (T device : connected) {
                drop(device, connects.get(device.getBleAddress()));
            }
        }
        if (statusCallback != null) {
            statusCallback.onBluetoothStatusChanged(on);
        }
    }

    public void enableNotifyByUuid(T device, boolean enable, UUID serviceUUID, UUID characteristicUUID,
                                   BleNotifyCallback<T> callback) {
        if (!device.isConnected()) {
            return;
        }
        if (enable) {
            // Only the callback is recorded, keyed by address plus characteristic UUID. No
            // notification descriptor is written to a device, and serviceUUID is ignored.
            notifies.put(device.getBleAddress() + characteristicUUID, callback);
        } else {
            notifies.remove(device.getBleAddress() + characteristicUUID);
        }
    }

    public void readByUuid(T device, UUID serviceUUID, UUID characteristicUUID, BleReadCallback<T> callback) {
        // Nothing is read from a device. The result is the last value pressButton or insertCard
        // set for that characteristic, or an empty value if none was set; serviceUUID is ignored.
        byte[] value = values.get(characteristicUUID);
        main.post(() -> callback.onReadSuccess(device, characteristic(characteristicUUID, value)));
    }

    /** Records the write as "uuid HEX" and reports it done. */
    public void writeByUuid(T device, byte[] data, UUID serviceUUID, UUID characteristicUUID,
                            BleWriteCallback<T> callback) {
        // Nothing is sent over the air. The copy is logged as a "uuid HEX" line and success is
        // reported on the main looper; serviceUUID is ignored.
        byte[] value = data.clone();
        synchronized (writes) {
            writes.add(characteristicUUID + " " + ByteUtils.bytes2HexStr(value));
        }
        main.post(() -> callback.onWriteSuccess(device, characteristic(characteristicUUID, value)));
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        c.setValue(value == null ? new byte[0] : value);
        return c;
    }

    /** Everything the app wrote to the toy so far, one "uuid HEX" line per write. */
    public List<String> getWrites() {
        synchronized (writes) {
            return new ArrayList<>(writes);
        }
    }

    /** Presses a toy button: {@code code} 0 angle, 1 scale up, 2 scale down, 3 mirror, 4 confirm, 5 top, 6 left, 7 right, 8 bottom, 9 mode. */
    public void pressButton(int code) {
        notifyToy(BUTTONS, new byte[]{0x55, (byte) 0xAA, 0x02, (byte) code, 0x01});
    }

    /** Puts the card with {@code id} (1..1023) on the toy's reader. */
    public void insertCard(int id) {
        notifyToy(CARD, new byte[]{0x55, (byte) 0xAA, 0x02, (byte) (id >> 8), (byte) id});
    }

    @SuppressWarnings("unchecked")
    private void notifyToy(UUID uuid, byte[] value) {
        values.put(uuid, value);
        main.post(() -> {
            for (T device : connected) {
                BleNotifyCallback<T> callback = notifies.get(device.getBleAddress() + uuid);
                if (callback != null) {
                    BluetoothGattCharacteristic c = characteristic(uuid, value);
                    callback.onChanged(device, c);
                    if (options.wrapperCallback != null) {
                        options.wrapperCallback.onChanged(device, c);
                    }
                }
            }
        });
    }
}
