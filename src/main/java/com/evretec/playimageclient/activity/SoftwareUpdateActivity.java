/*
 * Shows the installed version name and lets the user start an update check through SyncManager.
 * The binding's isChecking flag blocks a second check while one is running and is cleared when the
 * check fails or completes; the returned UnitApp is not used.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.db.entity.UnitApp;
import app.media.StringUtils;
import app.sync.SyncManager;
import app.sync.callback.Callback2;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.ActivitySoftwareUpdateBinding;

public class SoftwareUpdateActivity extends BaseActivity {

    private ActivitySoftwareUpdateBinding binding;

    /**
     * Called from onStart, so the version text is refreshed each time the screen becomes visible;
     * the version name is filled into a format string resource.
     */
    private void loadData() {
        binding.nowVersion.setText(String.format(
                getString(R.string.now_version), StringUtils.getAppVersionName(this)));
    }

    private void setListeners() {
        binding.checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network a toast is shown and no check starts.
                if (!StringUtils.isNetworkAvailable()) {
                    StringUtils.showToast(R.string.check_network);
                    return;
                }

                if (binding.getIsChecking()) {//正在获取中
                    return;
                }
                // Set before the request so that taps made during the check return early.
                binding.setIsChecking(true);

                SyncManager.checkAppUpdate(new Callback2<UnitApp>() {
                    @Override
                    public void onNext(UnitApp unitApp) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error and completion both clear the flag so the button works again.
                        binding.setIsChecking(false);

                    }

                    @Override
                    public void onComplete() {
                        binding.setIsChecking(false);

                    }
                });

            }
        });
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SoftwareUpdateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySoftwareUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.include.title.setText(R.string.software_update);
        binding.include.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
}
