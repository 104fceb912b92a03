package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.DeviceCommand;
import app.media.PermissionUtils;
import app.media.StringUtils;
import app.monitor.DeviceConnectManager;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;
import cn.com.heaton.blelibrary.ble.utils.Utils;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.adapter.DeviceRecyclerViewAdapter;
import com.evretec.playimageclient.data.ToyDevice;
import com.evretec.playimageclient.databinding.ActivityDevicesBinding;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Scans for BLE toy devices, lists them and connects to one. Startup runs as a chain:
 * requestPermission, then checkBlueStatus (BLE supported and enabled), then checkGpsStatus, then
 * rescan. A failing step stops the chain until its state changes; for example, turning Bluetooth
 * on later re-enters through the BleStatusCallback. Scan hits go through onLeScan into
 * handleScannedDevice, which appends to toyDeviceList, the list the adapter shows, and may connect
 * at once to the stored device address. Binding flags (searching, connecting, connected, Bluetooth
 * on) drive what the screen shows. While the screen exists, DeviceConnectManager's auto-connect is
 * suppressed.
 */
public class DevicesActivity extends BaseActivity implements CustomAdapt {
    /**
     * Shared library singleton; stopping or starting a scan here affects the one scanner the app
     * uses.
     */
    public final Ble<ToyDevice> ble = Ble.getInstance();
    /**
     * Requested with code 1; onRequestPermissionsResult checks only the first grant result.
     */
    private final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,

    };
    private ActivityDevicesBinding binding;
    private DeviceRecyclerViewAdapter adapter;
    public static final int REQUEST_PERMISSION_LOCATION = 2;
    public static final int REQUEST_GPS = 4;
    /**
     * Shared with the adapter as the same instance; each add must be followed by a notify call
     * with the matching index.
     */
    private List<ToyDevice> toyDeviceList;

    private BleScanCallback<ToyDevice> scanCallback;


    private DeviceCommand.ConnectCallback changeDeviceStatusCallback;

    private DeviceRecyclerViewAdapter.OnDeviceActionListener listener;


    @Override
    public float getSizeInDp() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 719;
        }
        return 360;
    }

    /**
     * Returns true only when a new device was appended. Unnamed devices, names without the "Y2"
     * prefix and addresses already listed return false, so scanning the same device twice adds one
     * row. A new device is connected at once when its address equals StringUtils.get(this,
     * "CONNECTED_DEVICE_ADDRESS", ""), it is not connected and nothing else is connected.
     */
    public boolean handleScannedDevice(ToyDevice scannedDevice, byte[] scanRecord) {
        if (TextUtils.isEmpty(scannedDevice.getBleName()) ||
                !scannedDevice.getBleName().startsWith("Y2")) {
            return false;
        }
        for (int i = 0; i < toyDeviceList.size(); i++) {
            if (TextUtils.equals(toyDeviceList.get(i).getBleAddress(),
                    scannedDevice.getBleAddress())) {
                return false;
            }
        }

        // Only kept devices get a parsed scan record; rejected ones return before this.
        scannedDevice.setScanRecord(ScanRecord.parseFromBytes(scanRecord));
        toyDeviceList.add(scannedDevice);

        // 如果匹配到设置的可以连接的设备就连接设备
        if (scannedDevice.getBleAddress().equals(StringUtils.get(this, "CONNECTED_DEVICE_ADDRESS", ""))) {
            if (!scannedDevice.isConnected()) {
                // Auto-connect runs only with zero connected devices, so it never opens a second
                // connection.
                if (ble.getConnectedDevices().size() <= 0) {
                    /* 停止搜索设备 */
                    ble.stopScan();
                    /* 将 isSearching 字段设置为 false，将 isConnecting 字段设置为 true*/
                    resetStatusFlags();
                    binding.setIsConnecting(true);
                    DeviceConnectManager.getInstance().connect(scannedDevice, changeDeviceStatusCallback);
                }
            }
        }
        return true;
    }

    /**
     * An unsupported device only gets a toast and no scan. With Bluetooth off, the flag is cleared
     * and scanning waits for onBluetoothStatusChanged(true).
     */
    private void checkBlueStatus() {
        if (!ble.isSupportBle(this)) {
            StringUtils.showToast(R.string.ble_not_supported);
            return;
        }
        if (!ble.isBleEnable()) {
            binding.setIsBlueToothOn(false);
        } else {
            checkGpsStatus();
        }
    }


    /**
     * When a scan stops, the flags are cleared and refresh is shown again, the only place that
     * makes it visible after a tap hid it.
     */
    private void initScanCallBack() {
        scanCallback = new BleScanCallback<ToyDevice>() {

            @Override
            public void onStop() {
                super.onStop();
                resetStatusFlags();
                binding.refresh.setVisibility(View.VISIBLE);
            }


            @Override
            public void onLeScan(ToyDevice scannedDevice, int RSSI, byte[] scanRecord) {
                if (TextUtils.isEmpty(scannedDevice.getBleName())) return; //排除无名蓝牙设备
                scannedDevice.setRssi(RSSI);

                // Adding and notifying happen under the library lock, so the inserted index, size
                // minus one, is the row just appended.
                synchronized (ble.getLocker()) {
                    if (handleScannedDevice(scannedDevice, scanRecord)) {
                        adapter.notifyItemInserted(toyDeviceList.size() - 1);
                    }
                }
            }
        };
    }


    private void initAdapter() {
        // Starts from a copy of ble.getConnectedDevices(). The adapter holds this same list instance, so items added
        // later appear once notified. The cast holds because an ArrayList is created here.
        toyDeviceList = new ArrayList<>(ble.getConnectedDevices());
        adapter = new DeviceRecyclerViewAdapter((ArrayList<ToyDevice>) toyDeviceList, listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerView.getItemAnimator().setChangeDuration(300);
        binding.recyclerView.getItemAnimator().setMoveDuration(300);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        // Asks the system to turn Bluetooth on; the new state reaches this screen through the
        // BleStatusCallback from initBleStatus.
        binding.tvAdapterStates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请打开蓝牙
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to scan while the binding says Bluetooth is off.
                if (!binding.getIsBlueToothOn()) {
                    StringUtils.showToast(R.string.bluetooth_is_disabled);
                    return;
                }
                /* 刷新按钮消失 */
                binding.refresh.setVisibility(View.GONE);

                // Clears every flag first, so only searching is true while the new scan runs.
                resetStatusFlags();

                binding.setIsSearching(true);
                // 重新扫描
                rescan(scanCallback);
            }
        });
    }

    /**
     * Each caller that needs a state sets one flag after this, so at most one of connecting,
     * searching or connected is true.
     */
    private void resetStatusFlags() {
        binding.setIsConnecting(false);
        binding.setIsSearching(false);
        binding.setIsConnected(false);
    }


    private void initBleStatus() {
        // Bluetooth turning on resumes the chain at the GPS check; turning off stops a running
        // scan.
        ble.setBleStatusCallback(new BleStatusCallback() {
            @Override
            public void onBluetoothStatusChanged(boolean on) {
                binding.setIsBlueToothOn(on);
                if (on) {
                    checkGpsStatus();

                } else {
                    if (ble.isScanning()) {
                        ble.stopScan();

                    }
                }
            }
        });
    }


    private void checkGpsStatus() {
        // Below Android M the location-services check is skipped and the scan starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Utils.isGpsOpen(this)) {
                // No scan starts here: onRestart scans when the user comes back with location on.
                OpenGPSActivity.startActivity(this);
            } else {
                rescan(scanCallback);
            }
        } else {
            rescan(scanCallback);
        }
    }


    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, DevicesActivity.class));
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityDevicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 默认进行扫描的界面,蓝牙是开启的
        binding.setIsBlueToothOn(true);

        // The changed row is refreshed by its position in toyDeviceList. After the flags reset,
        // connected is shown only if the device reports connected, so a failed attempt leaves the
        // screen idle.
        changeDeviceStatusCallback = new DeviceCommand.ConnectCallback() {
            @Override
            public void onConnected(ToyDevice device) {
                adapter.notifyItemChanged(toyDeviceList.indexOf(device));
                resetStatusFlags();
                if(device.isConnected()) {
                    // 显示已连接界面
                    binding.setIsConnected(true);
                }
            }
        };
        // Built before initAdapter, which passes it to the adapter's constructor; moving this
        // below that call would give the adapter null.
        listener = new DeviceRecyclerViewAdapter.OnDeviceActionListener() {
            @Override
            public void onConnect(ToyDevice device) {
                // Scanning stops before a manual connect, so scan results do not arrive during the
                // attempt.
                ble.stopScan();
                DeviceConnectManager.getInstance().connect(device, changeDeviceStatusCallback);
            }

            @Override
            public void onDisconnect(ToyDevice device) {
                DeviceConnectManager.getInstance().forceConnect(device, changeDeviceStatusCallback);
            }
        };


        initScanCallBack();
        initAdapter();
        initListener();
        initBleStatus();
        /* 请求定位权限 */
        requestPermission();

        // Undone in onDestroy; suppression lasts exactly as long as this screen.
        DeviceConnectManager.getInstance().setSuppressAutoConnect(true);
        ((AnimationDrawable) binding.ivBlueToothSearching.getDrawable()).start();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rescans on return only when nothing is listed and Bluetooth and location are both on,
        // e.g. back from OpenGPSActivity after turning location on.
        if (toyDeviceList.isEmpty() && ble.isBleEnable() && Utils.isGpsOpen(this)) {
            rescan(scanCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ble.isScanning()) {
            ble.stopScan();
        }
        // Clears the singleton's status callback so later Bluetooth changes no longer reach this
        // destroyed screen's binding.
        ble.setBleStatusCallback(null);
        DeviceConnectManager.getInstance().setSuppressAutoConnect(false);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Code 1 matches requestPermission. Denial closes the screen, since scanning
                // cannot run without location access.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkBlueStatus();
                } else {
                    StringUtils.showToast(R.string.can_not_use_function);
                    finish();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Request permission.
     */
    public void requestPermission() {
        if (!PermissionUtils.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this,
                    PERMISSIONS,
                    1);
        } else {
            checkBlueStatus();
        }
    }

    /**
     * Any running scan is stopped first, so startScan always begins a fresh scan with the given
     * callback.
     */
    public void rescan(BleScanCallback<ToyDevice> callback) {
        if (ble != null) {
            if (ble.isScanning()) {
                ble.stopScan();
            }
            ble.startScan(callback);
        }
    }


}
