/*
 * Connects Bluetooth toy devices through DeviceCommand and watches for the last connected one. A
 * successful connection saves its address under CONNECTED_DEVICE_ADDRESS. Each stopped scan lets
 * scheduleRescan queue a RescanTask with a growing delay, and that task scans again through
 * scanCallback. When the saved device is seen while nothing is connected, scanning stops and the
 * user is told by an event or by the devices page, depending on suppressAutoConnect.
 */
package app.monitor;

import android.text.TextUtils;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;

import app.audio.DeviceCommand;
import app.media.Logger;
import app.media.StringUtils;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.activity.DevicesActivity;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.data.ToyDevice;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import org.greenrobot.eventbus.EventBus;

/**
 * 用来管理设备连接，未连接时跳转设备页面，并重新扫描上一次连接的蓝牙设备
 */

public class DeviceConnectManager {

    private static final String TAG = "c";

    public final Ble<ToyDevice> bleManager = Ble.getInstance();

    private static volatile DeviceConnectManager instance;

    //是否在连接中
    private boolean connecting;

    /**
     * When true, a found saved device is announced by event, rescans and the devices page are
     * skipped, and connect results reach the caller's callback.
     */
    private AtomicBoolean suppressAutoConnect = new AtomicBoolean(false);

    private DeviceCommand.ConnectCallback callback;

    /**
     * 每次重新扫描增加的延迟
     */
    private final int scanIntervalMs = 5_000;
    /**
     * 最大的扫描间隔
     */
    private final int maxRescanDelayMs = 180_000;
    /**
     * Grows by scanIntervalMs on each scheduling and resets only when suppression is turned off:
     * waits run 5 s, 10 s, 15 s and so on, and after the 36th, at 180 s, the chain stops.
     */
    private long rescanDelayMs = 0;

    private Timer rescanTimer;

    private DeviceConnectManager() {
    }

    /**
     * Double-checked locking on the volatile field, using Ble.class as the monitor.
     */
    public static DeviceConnectManager getInstance() {
        if (instance == null) {
            synchronized (Ble.class) {
                if (instance == null) {
                    instance = new DeviceConnectManager();
                }
            }
        }

        return instance;
    }

    private BleScanCallback<ToyDevice> scanCallback = new BleScanCallback<ToyDevice>() {

        @Override
        public void onStop() {
            super.onStop();
            // Each time onStop() runs, the next delayed rescan is queued.
            scheduleRescan();
        }

        @Override
        public void onLeScan(ToyDevice device, int rssi, byte[] scanRecord) {
            // Unnamed devices are dropped early; under the lock the name is checked again together
            // with the Y2 prefix.
            if (TextUtils.isEmpty(device.getBleName())) {
                return;
            }
            device.setRssi(rssi);
            synchronized (bleManager.getLocker()) {
                if (TextUtils.isEmpty(device.getBleName()) || !device.getBleName().startsWith("Y2")) {
                    return;
                }
                //如果上一次连接的设备存在
                if (device.getBleAddress().equals(StringUtils.getString(MyApplication.getInstance(), "CONNECTED_DEVICE_ADDRESS", ""))) {
                    // Acts only while nothing is connected: the scan stops, then an event is
                    // posted if suppressed, else the devices page opens.
                    if (!device.isConnected() && bleManager.getConnectedDevices().size() <= 0) {
                        bleManager.stopScan();
                        if (suppressAutoConnect.get()) {
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.LAST_CONNECTED_DEVICE_ON));
                        } else {
                            showDevicesPage();
                        }
                    }
                }
            }
        }
    };

    /**
     * Serves both outcomes: a connected device's address is saved for rescans, otherwise the
     * devices page is shown.
     */
    private DeviceCommand.ConnectCallback connectCallback = new DeviceCommand.ConnectCallback() {
        @Override
        public void onConnected(ToyDevice device) {
            // connecting is cleared only once the device no longer reports connecting, so
            // connect() keeps refusing while an attempt is still running.
            if (!device.isConnecting()) {
                connecting = false;
            }
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.BLUETOOTH_CONNECT_STATUS_CHANGED));
            if (device.isConnected()) {
                StringUtils.putString(MyApplication.getInstance(), "CONNECTED_DEVICE_ADDRESS", device.getBleAddress());
            } else {
                showDevicesPage();
            }
            if (suppressAutoConnect.get() && callback != null) {
                callback.onConnected(device);
            }
        }
    };

    private void scheduleRescan() {
        if (rescanTimer != null) {
            rescanTimer.cancel();
        }
        String lastConnectedAddress = StringUtils.getString(MyApplication.getInstance(), "CONNECTED_DEVICE_ADDRESS", "");

        // The rescan chain ends when there is no saved address, the delay cap is reached, or
        // bleManager.getConnectedDevices() is not empty.
        if (!StringUtils.isEmpty(lastConnectedAddress) && rescanDelayMs < maxRescanDelayMs && Ble.getInstance().getConnectedDevices().size() <= 0) {
            rescanDelayMs = rescanDelayMs + scanIntervalMs;
            // A fresh Timer is needed because a cancelled java.util.Timer throws
            // IllegalStateException on schedule.
            rescanTimer = new Timer();
            rescanTimer.schedule(new RescanTask(), rescanDelayMs);
        }
    }

    /**
     * 连接指定的蓝牙设备
     */

    public void connect(ToyDevice device, DeviceCommand.ConnectCallback callback) {
        // During an attempt a second request only shows a toast; the callback is not called.
        if (connecting) {
            //当前正在连接设置，提示
            StringUtils.showToast(R.string.is_connect_device);
            return;
        }

        // With any device already connected no attempt is made, and the callback gets the
        // requested device at once.
        if (Ble.getInstance().getConnectedDevices().size() > 0) {
            StringUtils.showToast(R.string.already_connect_device);
            if (callback != null) {
                callback.onConnected(device);
            }
            return;
        }

        this.callback = callback;
        connecting = true;
        DeviceCommand.getInstance().connect(device, connectCallback);

    }

    /**
     * 清除上一次连接的设备地址后连接指定的蓝牙设备
     */

    public void forceConnect(ToyDevice device, DeviceCommand.ConnectCallback callback) {
        // Clearing the saved address ends the rescan chain until a new connection saves one;
        // unlike connect, no connecting or already-connected check is made.
        StringUtils.putString(MyApplication.getInstance(), "CONNECTED_DEVICE_ADDRESS", "");
        this.callback = callback;
        DeviceCommand.getInstance().toggleConnection(device, connectCallback);
    }

    public void setSuppressAutoConnect(boolean suppressAutoConnect) {
        this.suppressAutoConnect.set(suppressAutoConnect);
        // Turning suppression off starts a new rescan chain from the 5 second step.
        if (!suppressAutoConnect) {
            this.callback = null;
            rescanDelayMs = 0;
            scheduleRescan();
        }
    }

    public void showDevicesPage() {
        if (!suppressAutoConnect.get() && MyApplication.getInstance().getComponent().getCurrentActivity() != null) {
            DevicesActivity.startActivity(MyApplication.getInstance().getComponent().getCurrentActivity());
        }
    }

    public class RescanTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread; when it skips, it queues no further rescan itself.
            if (!suppressAutoConnect.get() && bleManager.getConnectedDevices().size() <= 0 && !bleManager.isScanning()) {
                Logger.logVerbose(TAG, "rescan in Device connect manager");
                bleManager.startScan(scanCallback);
            }
        }
    }
}
