/*
 * Shows a full-screen confirmation whose two buttons come from the layout binding. Confirming
 * deletes the stored login, announces the change on the default EventBus, and then closes the
 * screen.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.repository.Session;

import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.databinding.LayoutLogoutBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Logout confirmation. Confirm clears the current user and posts LOGIN; cancel just closes.
 */
public class LogoutActivity extends BaseActivity {
    private LayoutLogoutBinding binding;

    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, LogoutActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutLogoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stretches the window over the whole screen, whatever size the theme gives it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.confirm.setOnClickListener(v -> {
            // The login row is deleted first, so subscribers handling LOGIN already see user id 0.
            Session.logout();
            EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.LOGIN));
            finish();
        });
        binding.cancel.setOnClickListener(v -> finish());
    }
}
