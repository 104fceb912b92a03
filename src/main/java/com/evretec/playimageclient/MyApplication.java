/*
 * Application class that, in onCreate, stores itself as the static instance. It then initialises
 * AopArms, the BLE library, the database and the AppComponent, and registers lifecycle callbacks.
 * The callbacks count started activities and notify TakeABreakManager each time the app moves
 * between foreground and background. Other code reaches the executor, database, component and
 * foreground flag through getInstance(), which is null until onCreate runs.
 */
package com.evretec.playimageclient;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.client.core.AppComponent;
import app.client.core.callback.DeviceCallback;
import app.monitor.TakeABreakManager;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.model.BleFactory;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;

import cn.com.superLei.aoparms.AopArms;

import com.evretec.playimageclient.data.ToyDevice;
import com.evretec.playimageclient.database.AppDatabase;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.jessyan.autosize.AutoSizeConfig;

public class MyApplication extends Application {
    private static String TAG = "MyApplication";
    private static MyApplication instance;
    private static AppComponent appComponent;
    private static AppDatabase database;
    /**
     * Fixed pool of two threads handed out by getExecutor; further tasks queue until a thread is
     * free.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    private boolean foreground;
    /**
     * Number of started but not yet stopped activities. Android starts the next activity before
     * stopping the previous one, so moving from A to B goes 1, 2, 1 and never reaches 0.
     */
    private int activityCount = 0;
    public ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Only the step from 0 to 1 counts as entering the foreground, so the manager is told
            // once per return rather than once per activity.
            if (activityCount == 0) {
                foreground = true;
                TakeABreakManager.getInstance().onAppForeground();
            }
            activityCount++;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            if (activityCount == 0) {  //可见的activity为0 app进入后台
                foreground = false;
                TakeABreakManager.getInstance().onAppBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    };

    public static MyApplication getInstance() {
        return instance;
    }

    private void initComponent() {
        appComponent = AppComponent.create();
    }

    // 初始化蓝牙库，设置服务与特征UUID
    private void initBluetooth() {
        // Each UUID is built from a short form through UuidUtils.uuid16To128. UUID.fromString throws
        // IllegalArgumentException on a malformed string, which would abort onCreate.
        Ble.options().setLogBleEnable(false).setThrowBleException(true)
                .setLogTAG("AndroidBLE")
                .setAutoConnect(false)
                .setIgnoreRepeat(false)
                .setConnectFailedRetryCount(3)
                .setConnectTimeout(10000L)
                .setScanPeriod(3000L)
                .setMaxConnectNum(1)
                .setUuidService(UUID.fromString(UuidUtils.uuid16To128("fd00")))
                .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("fd01")))
                .setUuidNotifyCha(UUID.fromString(UuidUtils.uuid16To128("fd03")))
                .setFactory(new BleFactory() {
                    // Makes the library create ToyDevice objects from each name and address pair
                    // it builds a device for.
                    @Override
                    public ToyDevice create(String name, String address) {
                        return new ToyDevice(name, address);
                    }
                })
                .setBleWrapperCallback(new DeviceCallback()).create(instance, new Ble.InitCallback() {
                    // An init failure is only logged, and onCreate carries on with the database
                    // and component setup.
                    @Override
                    public void failed(int status) {
                        BleLog.d("MainApplication", "初始化失败：" + status);
                    }

                    @Override
                    public void success() {
                        BleLog.d("MainApplication", "初始化成功");
                    }
                });
    }

    private void initDatabase() {
        database = AppDatabase.getInstance(this);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public AppComponent getComponent() {
        return appComponent;
    }

    public AppDatabase getDatabase() {
        return database;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void setupAutoSize() {
        AutoSizeConfig.getInstance().setCustomFragment(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initBluetooth, which passes instance to Ble's create; if set later,
        // create would receive null.
        instance = this;

        AopArms.init(this);

        initBluetooth();
        initDatabase();
        initComponent();

        // Registered in onCreate, before any activity starts, so activityCount starts at 0 and
        // includes every activity.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        setupAutoSize();
    }
}
