/*
 * Shows an update screen for the app package described by a UnitApp, downloads that package if
 * needed and hands it to the system installer. Each onStart fetches the UnitApp from
 * ConfigRepository on an io thread and binds it on the main thread. The update button then reuses
 * a file already on disk or starts DownloadTask, which relays UnitDownloader callbacks to the UI
 * thread through publishProgress codes. _unitApp is shared by the click handlers, the task and
 * install, so all of them rely on loadData having delivered it first.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.db.entity.UnitApp;
import app.network.service.UnitDownloader;
import app.repository.ConfigRepository;
import app.media.FileUtils;
import app.media.Logger;
import app.media.StringUtils;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.LayoutUpdateSoftwareBinding;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import me.jessyan.autosize.internal.CustomAdapt;

public class DownloadSoftwareActivity extends BaseActivity implements CustomAdapt {

    private final String TAG = DownloadSoftwareActivity.class.getSimpleName();

    private LayoutUpdateSoftwareBinding binding;

    /**
     * Stays null until loadData's subscriber runs; the update button treats null as a failed
     * update.
     */
    private UnitApp _unitApp;

    public static void startActivity(Activity activity) {
        Intent mainActivityIntent = new Intent(activity, DownloadSoftwareActivity.class);
        activity.startActivity(mainActivityIntent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutUpdateSoftwareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the UnitApp is fetched and bound again whenever the screen
        // becomes visible, for example after returning from the installer.
        loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    private void initListener() {
        binding.updateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes first, so even a package already on disk is not reused
                // while offline.
                if (!StringUtils.isNetworkAvailable()) {
                    StringUtils.showToast(R.string.check_network);
                    return;
                }

                // Closes the screen when the data has not arrived yet or names no package path to
                // download.
                if (_unitApp == null
                        || StringUtils.isEmpty(_unitApp.getFilePath())) {
                    StringUtils.showToast(R.string.update_failed);
                    finish();
                } else {
                    // Reuse an already downloaded package if it is still on disk
                    if (_unitApp.isHasDownloadedFile() && FileUtils.fileExists(_unitApp.getLocalFilePath())) {
                        // No download runs on this path, so the bar is filled by hand before
                        // switching to the install state.
                        binding.downloadProgress.setProgress(100);
                        binding.setIsInstalling(true);
                    } else {
                        binding.setIsDownloading(true);

                        // A new task is created per click because an AsyncTask instance can only
                        // be executed once.
                        new DownloadTask().execute();
                    }
                }
            }
        });

        binding.updateLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                install();
            }
        });
    }

    private void bindUnitApp(UnitApp unitApp) {
        _unitApp = unitApp;

        // INVISIBLE keeps the button's layout space; with back handling disabled, a forced update
        // leaves no way to dismiss the screen except a failure.
        if (unitApp.isForced()) {
            binding.updateLater.setVisibility(View.INVISIBLE);
        }

        Logger.logVerbose(TAG, "unit app file path" + unitApp.getFilePath());
    }

    private void loadData() {
        // The emitted 1 is ignored; it only gives map something to run on the io scheduler.
        Observable.just(1)
                .map(integer -> ConfigRepository.getInstance().getUnitApp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unitApp -> {
                    bindUnitApp(unitApp);
                });
    }

    /**
     * The listener writes progress, filePath or errorMessage and then publishes one of the three
     * codes, so onProgressUpdate reads the matching field on the main thread.
     */
    public class DownloadTask extends AsyncTask<Void, Integer, Void> {
        private final int progressCode = 0;
        private final int downloadedCode = 1;
        private final int failedCode = 2;

        private int progress = 0;
        private String filePath;

        private String errorMessage;

        @Override
        public Void doInBackground(Void... voids) {
            UnitDownloader.getInstance().downloadPackage(_unitApp, new UnitDownloader.DownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                    DownloadTask.this.progress = progress;

                    publishProgress(progressCode);
                }

                @Override
                public void onSuccess(String filePath) {
                    DownloadTask.this.filePath = filePath;
                    publishProgress(downloadedCode);
                }

                @Override
                public void onFailure(String errorMessage) {
                    DownloadTask.this.errorMessage = errorMessage;
                    publishProgress(failedCode);
                }
            });
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // For example, onProgress(42) stores 42 and publishes code 0, so the bar is set to 42.
            if (values[0] == progressCode) {
                binding.downloadProgress.setProgress(progress);
            } else if (values[0] == downloadedCode) {
                // install() reads this path to build the file it hands to the installer.
                _unitApp.setLocalFilePath(filePath);
                binding.setIsInstalling(true);
            } else if (values[0] == failedCode) {
                StringUtils.showToast(errorMessage);
                finish();
            }
        }
    }

    private void install() {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        File file = new File(_unitApp.getLocalFilePath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //适配7.0
            Logger.logVerbose(TAG, "pacakgename" + getPackageName());

            Uri contentUri = FileProvider.getUriForFile(this, StringUtils.getFileProviderAuthority(this), file);

            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        startActivity(install);
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * With isBaseOnWidth true, AutoSize treats the screen width as 719 dp in landscape and 360 dp
     * in portrait and scales layouts to match.
     */
    @Override
    public float getSizeInDp() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 719 : 360;
    }

    /**
     * Left empty so the back key does nothing; the screen closes only through the later button, a
     * failed update or a download error.
     */
    @Override
    public void onBackPressed() {
    }
}
