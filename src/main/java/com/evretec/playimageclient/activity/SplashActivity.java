/*
 * First screen of the app: it shows a privacy popup until the user accepts, then prepares data
 * before opening MainActivity. Acceptance, and whether the initial download has finished, are
 * stored as boolean preferences. Later launches start the user-data upload and a full sync, then
 * open the main screen after four seconds. The first launch needs a network, shows a progress bar
 * driven by the unit download, and opens the main screen only when that download completes.
 */
package com.evretec.playimageclient.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.Logger;
import app.media.StringUtils;
import app.ui.navigation.PlayTipHelper;
import app.sync.SyncManager;
import app.sync.callback.Callback2;
import app.network.service.UnitDownloader;

import com.evretec.playimageclient.R;
import com.cydavik.view.LineProView;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends BaseActivity {
    private final String HAS_DOWNLOAD_INIT_DATA = "HAS_DOWNLOAD_INIT_DATA";
    private final String HAS_AGREE_PRIVACY = "HAS_AGREE_PRIVACY";
    private final int REQUEST_AGREE_PRIVACY = 1;

    private GifImageView loadingView;
    private LineProView downloadView;
    /**
     * Guards downloadData so repeated calls from onStart and onActivityResult start the work only
     * once per activity instance.
     */
    private boolean dataStarted;
    private final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void downloadData() {
        if (dataStarted) {
            return;
        }
        dataStarted = true;
        // This flag is set only in the unit download's onComplete, so a failed or interrupted
        // first download runs again on the next launch.
        if (StringUtils.get(this, HAS_DOWNLOAD_INIT_DATA, Boolean.FALSE)) {
            SyncManager.uploadUserData();
            SyncManager.syncAll();

            // The sync calls are not awaited; the main screen opens after a fixed 4000 ms delay.
            new Handler().postDelayed(() -> goToMain(), 4000);
            return;
        }

        if (!StringUtils.isNetworkAvailable()) {
            StringUtils.showToast(R.string.check_network);
            finish();
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        downloadView.setVisibility(View.VISIBLE);

        SyncManager.downloadUnit(new Callback2<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                Logger.logDebug("splash activity", "get downprogress" + UnitDownloader.getInstance().getProgress());
                // Progress is read from the downloader singleton on each onNext rather than taken
                // from the callback value.
                downloadView.setProgress(UnitDownloader.getInstance().getProgress());
            }

            @Override
            public void onError(Throwable e) {
                StringUtils.showToast(R.string.check_network);
                // A download error shows the network toast and closes this screen.
                finish();
            }

            @Override
            public void onComplete() {
                StringUtils.put(SplashActivity.this, HAS_DOWNLOAD_INIT_DATA, Boolean.TRUE);

                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
        // These downloads start alongside the unit download with no callbacks; only the unit
        // download's completion decides when to move on.
        SyncManager.downloadWord();
        SyncManager.downloadMusic();
        SyncManager.downloadCategory();
        SyncManager.downloadProduct();
    }

    private void requestPermission() {
        // Only forwards to downloadData; no permission is requested here.
        downloadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        loadingView = findViewById(R.id.loading);
        downloadView = findViewById(R.id.download_progress);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, and until privacy is accepted it launches the popup for a result.
        if (StringUtils.get(this, HAS_AGREE_PRIVACY, Boolean.FALSE)) {
            requestPermission();
        } else {
            PopupPrivacyActivity.startActivityForResult(this, REQUEST_AGREE_PRIVACY);
        }
        PlayTipHelper.showSloganTip();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AGREE_PRIVACY && resultCode == RESULT_OK) {
            // Acceptance is stored before continuing so later launches skip the popup.
            StringUtils.put(this, HAS_AGREE_PRIVACY, Boolean.TRUE);
            requestPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first permission's result is checked.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadData();
            } else {

                StringUtils.showToast(R.string.can_not_use_function);
                finish();
            }
        }
    }
}
