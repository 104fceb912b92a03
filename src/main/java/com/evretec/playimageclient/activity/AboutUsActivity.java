/*
 * Shows the about-us screen. Its toolbar back button finishes the activity, and two entries open
 * PrivacyActivity with either PRIVACY or SERVICE.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity {
    private ActivityAboutUsBinding binding;

    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    /**
     * Must run after binding is inflated in onCreate, because both listeners are attached to
     * binding views.
     */
    private void setListeners() {
        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyActivity.startActivity(AboutUsActivity.this, PrivacyActivity.PRIVACY);
            }
        });

        binding.service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyActivity.startActivity(AboutUsActivity.this, PrivacyActivity.SERVICE);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.include.title.setText(R.string.about_us);
        binding.include.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    // 加载数据
    private void loadData() {

    }
}
