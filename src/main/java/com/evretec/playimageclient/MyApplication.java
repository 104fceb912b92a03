package com.evretec.playimageclient;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.client.core.AppComponent;
import app.client.core.callback.DeviceCallback;
import app.monitor.TakeABreakManager;

import b.b.a.a.b.c_2;
import b.b.a.a.b.m.e_2;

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
     * A fixed pool of two threads, handed out through getExecutor.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);
    private boolean foreground;
    /**
     * Counts activities that are started but not yet stopped. The foreground flag and
     * TakeABreakManager change only on the 0 to 1 and 1 to 0 transitions.
     */
    private int activityCount = 0;
    public ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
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

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    private void initComponent() {
        appComponent = AppComponent.create();
    }

    // 初始化蓝牙库，设置服务与特征UUID
    private void initBluetooth() {
        // Each UUID is built from a short form through e_2.d. UUID.fromString throws
        // IllegalArgumentException on a malformed string, which would abort onCreate.
        b.b.a.a.b.a.D().G(false).O(true)
                .H("AndroidBLE")
                .A(false)
                .F(false)
                .C(3)
                .D(10000L)
                .M(3000L)
                .J(1)
                .V(UUID.fromString(e_2.d("fd00")))
                .X(UUID.fromString(e_2.d("fd01")))
                .P(UUID.fromString(e_2.d("fd03")))
                .E(new b.b.a.a.b.h.a() {
                    // Called to create a ToyDevice from each name and address.
                    @Override
                    public ToyDevice a(String name, String address) {
                        return new ToyDevice(name, address);
                    }
                })
                .B(new DeviceCallback()).b(instance, new b.b.a.a.b.a.a_2() {
                    // Both outcomes are only logged. A failure status does not stop the rest of
                    // onCreate.
                    @Override
                    public void a(int status) {
                        c_2.d("MainApplication", "初始化失败：" + status);
                    }

                    @Override
                    public void b() {
                        c_2.d("MainApplication", "初始化成功");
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
        // Must be set before initBluetooth, which passes instance to the library.
        instance = this;

        AopArms.init(this);

        initBluetooth();
        initDatabase();
        initComponent();

        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        setupAutoSize();
    }
}
