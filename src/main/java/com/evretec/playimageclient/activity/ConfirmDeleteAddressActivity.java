/*
 * Confirmation dialog screen that reuses the GPS prompt layout and replaces its text with the
 * delete-confirm string. Confirm sets RESULT_OK with an empty intent and finishes. Cancel finishes
 * without setting a result, so an Android caller gets RESULT_CANCELED. Only callers using
 * startActivityForResult see either outcome; startActivity gives the caller no answer. Sizing
 * follows the AutoSize CustomAdapt width rules.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.LayoutOpenGpsBinding;

import me.jessyan.autosize.internal.CustomAdapt;

public class ConfirmDeleteAddressActivity extends BaseActivity implements CustomAdapt {
    private final String TAG = ConfirmDeleteAddressActivity.class.getSimpleName();
    private LayoutOpenGpsBinding binding;
    public static final int REQUEST_GPS = 4;

    private void initListener() {
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The intent carries no extras; the result code alone signals the confirmation.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult here, so the caller sees RESULT_CANCELED.
                finish();
            }
        });
    }


    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, ConfirmDeleteAddressActivity.class));
    }

    public static void startActivityForResult(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, ConfirmDeleteAddressActivity.class), requestCode);
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 719;
        }
        return 360;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutOpenGpsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Called after setContentView so the window fills the screen, whatever size the theme
        // would give it.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Swaps in the delete prompt because the layout is shared with the GPS screen.
        binding.tvUpdateDescription.setText(R.string.deleteConfirm);
        initListener();
    }








}
