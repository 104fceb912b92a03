/*
 * Base for the app's activities: each one is registered with the application component in onCreate
 * and unregistered in onDestroy, so it stays registered for its whole lifetime. Subclasses must
 * call super in both methods to keep this pairing.
 */
package com.evretec.playimageclient.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evretec.playimageclient.MyApplication;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册
        MyApplication.getInstance().getComponent().registerActivity(this);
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
    public void onDestroy() {
        super.onDestroy();
        // 解除注册
        MyApplication.getInstance().getComponent().unregisterActivity(this);
    }
}
