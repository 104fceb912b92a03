/*
 * Lets the user edit their profile (nickname, birthday, gender and a cropped square avatar), saves
 * it through SettingViewModel and then starts a profile upload. onCreate restores any pending
 * camera file and observes the view model's profile and user name. It then builds the date picker
 * and the picture dialog and asks the view model to load. Choosing a picture goes from the
 * selector dialog through a permission check to the camera or gallery, then to a uCrop screen
 * whose output in the cache directory becomes the avatar. That output's path is kept in
 * tmpFilePath and sent with the other fields when save is pressed.
 */
package com.evretec.playimageclient.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.db.entity.UserProfile;
import app.media.FileUtils;
import app.media.PermissionUtils;
import app.media.StringUtils;
import app.sync.SyncManager;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.yalantis.ucrop.UCrop;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.databinding.ActivitySettingBinding;
import com.evretec.playimageclient.dialog.PictureSelectorDialog;
import com.evretec.playimageclient.fragment.MyDatePickerDialogFragment;
import com.evretec.playimageclient.viewmodel.SettingViewModel;
import com.ycuwq.datepicker.date.DatePickerDialogFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import rx.functions.Func1;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity implements View.OnClickListener, PictureSelectorDialog.OnSelectedListener {
    /**
     * Camera output file: created in takePhoto, carried across recreation by the saved instance
     * state, and deleted once a crop succeeds or fails.
     */
    private File mTempPhoto;
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Fixed crop output in the cache directory, so each new crop overwrites the previous one.
     */
    private Uri mDestination;
    private PictureSelectorDialog mSelectPictureDialog;
    public MyDatePickerDialogFragment datePickerDialogFragment;
    public ActivitySettingBinding binding;
    public SettingViewModel viewModel;

    /**
     * Avatar path passed to saveData. It is set from the existing profile image when that file
     * exists, or from the last crop, and stays null if neither happened.
     */
    public String tmpFilePath;


    private void doPickFromGallery() {
        // The selector dialog is dismissed before the gallery opens so it is not still showing
        // when the result returns.
        mSelectPictureDialog.dismiss();
        final Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    private void doTakePhoto() {
        mSelectPictureDialog.dismiss();
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            final Uri imageUri = FileProvider.getUriForFile(this, StringUtils.getFileProviderAuthority(this),
                    mTempPhoto);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempPhoto));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void handleCropError(Intent result) {
        // Both crop outcomes delete the camera temp file first, since it is only needed as crop
        // input.
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        // Shows uCrop's own error message when it supplies one, otherwise a generic failure toast.
        if (cropError != null) {
            StringUtils.showToast(cropError.getMessage());
        } else {
            StringUtils.showToast("无法剪切选择图片");
        }
    }

    private void handleCropResult(Intent result) {
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Bitmap bitmap = null;
            try {
                // If decoding fails the exception is only printed and bitmap stays null, yet
                // onPictureSelected still runs with the URI, so tmpFilePath is still updated.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            onPictureSelected(resultUri, bitmap);
        } else {
            StringUtils.showToast("无法剪切选择图片");
        }
    }

    private void deleteTempPhotoFile() {
        if (mTempPhoto != null && mTempPhoto.exists() && mTempPhoto.isFile())
            mTempPhoto.delete();
    }


    private void initData() {
        datePickerDialogFragment = new MyDatePickerDialogFragment();
        datePickerDialogFragment.c(new DatePickerDialogFragment.c_2() {
            @Override
            public void a(int year, int month, int day) {
                // Writes the date as year-month-day with no zero padding; setUserProfile later
                // splits this same dash form back into three numbers.
                binding.etBirthday.setText(String.format("%d-%d-%d", year, month, day));
            }
        });
    }

    private void onPictureSelected(Uri uri, Bitmap bitmap) {
        //Change profile photo
        binding.cvProfile.setImageBitmap(bitmap);
        // The crop destination is a file URI, so its encoded path is the cache file's path, which
        // saveData later submits.
        tmpFilePath = uri.getEncodedPath();//储存提交时使用
    }


    /**
     * Pick image from gallery
     */
    private void pickFromGallery() {
        // Gallery access needs read storage permission; without it the gallery opens only from the
        // permission callback after a grant.
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE))
            requestStoragePermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        else
            doPickFromGallery();
    }

    private void requestCameraPermission(String... permission) {
        try {
            // A request is made only when the permission is missing. Its callback opens the camera
            // on a full grant or shows a toast otherwise, and any exception is printed and
            // swallowed.
            if (!PermissionUtils.hasPermissions(this, permission)) {
                RequestCallback listener = new RequestCallback() {
                    @Override
                    public void onResult(boolean areAllGranted, List<String> granted, List<String> denied) {
                        if (!areAllGranted) {
                            StringUtils.showToast(R.string.can_not_use_function);
                        } else {
                            doTakePhoto();
                        }
                    }
                };
                PermissionX.init(this).permissions(permission).request(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestStoragePermission(String... permission) {
        try {
            // Same pattern as the camera request, except that a full grant opens the gallery
            // picker.
            if (!PermissionUtils.hasPermissions(this, permission)) {
                RequestCallback listener = new RequestCallback() {
                    @Override
                    public void onResult(boolean areAllGranted, List<String> granted, List<String> denied) {
                        if (!areAllGranted) {
                            StringUtils.showToast(R.string.can_not_use_function);
                        } else {
                            doPickFromGallery();
                        }
                    }
                };
                PermissionX.init(this).permissions(permission).request(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void saveData() {
        // viewModel.saveData is called inside map, so it runs on an io thread; the success and
        // error handlers run on the main thread.
        Observable.just(1)
                .map(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        viewModel.saveData(tmpFilePath,
                                binding.etNickname.getText().toString(),
                                binding.etBirthday.getText().toString(),
                                binding.getIsGirlSelected() ? 1 : 0);
                        return Boolean.TRUE;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        StringUtils.showToast(R.string.save_success);
                        // After a successful save, the LOGIN message is posted on EventBus and the
                        // profile upload is started.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.LOGIN));
                        SyncManager.uploadProfile();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of failing the toast.
                        StringUtils.showToast(String.valueOf(throwable.getMessage()));
                    }
                });
    }

    private void setPictureSelector() {
        // Must run before any crop starts, because startCropActivity writes to mDestination.
        mDestination = Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg"));
        mSelectPictureDialog = PictureSelectorDialog.getInstance();
        mSelectPictureDialog.setOnSelectedListener(this);
    }

    private void setUserProfile(UserProfile userProfile) {
        if (!StringUtils.isEmpty(userProfile.getBirthdayStr())) {
            binding.etBirthday.setText(userProfile.getBirthdayStr());
            // Only a birthday with at least three dash-separated parts is parsed; a non-numeric
            // part makes Integer.parseInt throw.
            String[] split = userProfile.getBirthdayStr().split("-");
            if (split.length > 2) {
                datePickerDialogFragment.e(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            }
        }
        if (!StringUtils.isEmpty(userProfile.getNickname())) {
            binding.etNickname.setText(userProfile.getNickname());
        }
        // Any gender value other than 0 selects girl.
        if (userProfile.getGender() == 0) {
            binding.setIsGirlSelected(false);
        } else {
            binding.setIsGirlSelected(true);
        }
        // With no stored image path, or a file that no longer exists, both the avatar view and
        // tmpFilePath are left unchanged.
        if (StringUtils.isEmpty(userProfile.getProfileImagePath())) {
            return;
        }

        File file = new File(userProfile.getProfileImagePath());
        if (!file.exists()) {
            return;
        }
        tmpFilePath = userProfile.getProfileImagePath();
        // Glide loads the existing avatar file asynchronously into the profile view.
        Glide
                .with(this)
                .load(file)
                .into(binding.cvProfile);

    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    private void takePhoto() {
        try {
            // The temp file is created before the permission check so that doTakePhoto, which may
            // run later from the permission callback, has a target. If creating it fails, the
            // camera is not opened.
            mTempPhoto = FileUtils.createFileInDir(this, "tmpImage.jpg");
        } catch (IOException e) {
            e.printStackTrace();
            StringUtils.showToast(R.string.can_not_use_function);
            return;
        }
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA))
            requestCameraPermission(Manifest.permission.CAMERA);
        else
            doTakePhoto();
    }

    @Override
    public void OnSelected(View view, int which) {
        // Selector dialog indexes: 0 opens the camera, 1 the gallery and 2 cancels; any other
        // value does nothing.
        switch (which) {
            case 0:
                takePhoto();
                break;
            case 1:
                pickFromGallery();
                break;
            case 2:
                mSelectPictureDialog.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop error arrives with RESULT_ERROR rather than RESULT_OK, so it has to be checked
        // before the result-code filter below.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
            return;
        }
        // A crop error is handled above; any other result but RESULT_OK stops here.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case GALLERY_REQUEST_CODE:
                // The gallery returns the picked image's URI in data, and that URI becomes the
                // crop input.
                startCropActivity(data.getData());
                break;

            case CAMERA_REQUEST_CODE:
                // The camera writes to mTempPhoto instead of returning data, so the crop reads
                // that file; after recreation mTempPhoto is the one restored in onCreate.
                startCropActivity(Uri.fromFile(mTempPhoto));
                break;
            case UCrop.REQUEST_CROP:
                handleCropResult(data);
                break;
            case 96:
                handleCropError(data);
                break;
        }

    }


    @Override
    public void onClick(View v) {
        // Clicked views are matched by identity against the binding's fields.
        if (v == binding.cvProfile) {
            selectPicture();
        } else if (v == binding.genderBoy) {
            binding.setIsGirlSelected(false);
        } else if (v == binding.genderGirl) {
            binding.setIsGirlSelected(true);
        } else if (v == binding.etBirthday) {
            datePickerDialogFragment.show(getSupportFragmentManager(), "DatePickerDialogFragment");
        } else if (v == binding.save) {
            // Saving requires a nickname that is not empty after trimming; otherwise a toast is
            // shown and nothing is saved.
            String nickname = binding.etNickname.getText().toString().trim();
            if (StringUtils.isEmpty(nickname)) {
                StringUtils.showToast(R.string.nickname_can_not_be_null);
                return;
            }
            saveData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file path so that onActivityResult can still find the photo if the
        // activity is recreated while the camera is open.
        if (mTempPhoto != null) {
            outState.putString("tempPhotoPath", mTempPhoto.getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores that path before anything else so a pending camera result can still be cropped.
        if (savedInstanceState != null) {
            String tempPhotoPath = savedInstanceState.getString("tempPhotoPath");
            if (tempPhotoPath != null) {
                mTempPhoto = new File(tempPhotoPath);
            }
        }
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        setContentView(binding.getRoot());

        viewModel.getUserProfile().observe(this, new Observer<UserProfile>() {
            @Override
            public void onChanged(UserProfile userProfile) {
                setUserProfile(userProfile);
            }
        });

        viewModel.getUserName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String userName) {
                // Only names longer than 7 characters are masked: characters 3 to 6 become "****".
                // For example, "13812345678" becomes "138****5678".
                if (userName.length() <= 7) {
                    return;
                }
                binding.username.setText(
                        userName.substring(0, 3) + "****" + userName.substring(7)
                );
            }
        });

        binding.include.title.setText(R.string.account_setting);
        binding.include.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The date picker and picture dialog are used by setUserProfile and onClick, so they are
        // created here before loadData runs.
        initData();
        setPictureSelector();

        viewModel.loadData();

    }

    public void selectPicture() {
        mSelectPictureDialog.show(this);
    }

    public void startCropActivity(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.purple_500));
        options.setStatusBarColor(getResources().getColor(R.color.purple_700));
        options.setFreeStyleCropEnabled(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        // Crops to a 1:1 square, free-style adjustable and capped at 512 by 512 pixels, saved as
        // JPEG at quality 100 to mDestination. The result returns to onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, mDestination)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(512, 512)
                .withOptions(options)
                .start(this);
    }
}
