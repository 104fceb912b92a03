/*
 * Presents a mode chooser with three buttons. Close just finishes; offline and online each post a
 * MessageEvent on the default EventBus and then finish. No activity result is set, so a caller
 * learns the choice only by subscribing to MessageEvent, as the settings screen does. With the
 * AutoSize CustomAdapt interface, the layout is scaled against a width whose value depends on
 * orientation.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.databinding.LayoutChooseAppModeBinding;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.internal.CustomAdapt;

public class ChooseAppModeActivity extends BaseActivity implements CustomAdapt {
    private LayoutChooseAppModeBinding binding;

    private void initListener() {
        // 点击圆圈关闭的监听器
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 点击选择离线模式
        binding.offlineMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before finish so a registered subscriber, such as the settings screen
                // still below this one, gets the choice.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.CHOOSE_OFFLINE_MODE));
                finish();
            }
        });
        // 进行在线模式
        binding.onlineMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.CHOOSE_ONLINE_MODE));
                finish();
            }
        });
    }


    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, ChooseAppModeActivity.class));
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Design size in dp that AutoSize scales against: 719 in landscape, 360 otherwise.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 719;
        }
        return 360;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=LayoutChooseAppModeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        initListener();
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


    }


}
