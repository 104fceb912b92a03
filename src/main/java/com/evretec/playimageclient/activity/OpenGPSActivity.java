/*
 * Shows a prompt asking the user to turn on location. Confirm opens the system location settings
 * and closes the prompt; cancel just closes it. The window is stretched to fill the screen, and
 * AndroidAutoSize adapts the sizing to the orientation.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evretec.playimageclient.databinding.LayoutOpenGpsBinding;

import me.jessyan.autosize.internal.CustomAdapt;

public class OpenGPSActivity extends BaseActivity implements CustomAdapt {

    private LayoutOpenGpsBinding binding;
    private final String TAG = OpenGPSActivity.class.getSimpleName();
    /**
     * Request code sent with the location settings intent.
     */
    public static final int REQUEST_GPS = 4;

    private void initListener() {
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUEST_GPS);
                OpenGPSActivity.this.finish();
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenGPSActivity.this.finish();
            }
        });
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, OpenGPSActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutOpenGpsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Forces the window to full width and height after the content is set.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initListener();

    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * The design width is 719 dp in landscape and 360 dp otherwise, so layouts scale against the
     * wider baseline when rotated.
     */
    @Override
    public float getSizeInDp() {
        Configuration mConfiguration = this.getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return 719;
        }

        return 360;
    }
}
