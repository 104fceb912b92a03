/*
 * Keeps the settings screen's profile and login name in LiveData, starting with a placeholder
 * profile named "Baby" and an empty name. loadData reads both for the session user on the
 * application executor and posts only values that exist. saveData edits the held profile in place,
 * stamps it and writes it back. If loadData has not yet posted, that edit lands on the
 * placeholder.
 */
package com.evretec.playimageclient.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.db.entity.UserLogin;
import app.db.entity.UserProfile;
import app.media.DateUtils;
import app.media.StringUtils;
import app.repository.Session;
import app.repository.UserProfileRepository;

import com.evretec.playimageclient.MyApplication;

public class SettingViewModel extends ViewModel {
    private static final String TAG = "SettingViewModel";
    private UserProfileRepository userProfileRepository;

    private MutableLiveData<UserProfile> _userProfile;
    private MutableLiveData<String> _userName;

    public SettingViewModel() {
        userProfileRepository = UserProfileRepository.getInstance();

        _userProfile = new MutableLiveData<>();
        // 初始化默认值
        UserProfile profile = new UserProfile();
        profile.setNickname("Baby");
        _userProfile.setValue(profile);
        _userName = new MutableLiveData<>();
        _userName.setValue("");
    }

    public LiveData<String> getUserName() {
        return _userName;
    }

    public LiveData<UserProfile> getUserProfile() {
        return _userProfile;
    }

    public void loadData() {
        MyApplication.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the calling thread, which is why results go out through postValue.
                UserProfile userProfile = userProfileRepository.getUserProfile(Session.getUserId());
                UserLogin userLogin = Session.getLoginRepository().getLoginByUserId(Session.getUserId());
                // A missing profile leaves the placeholder in place.
                if (userProfile != null) {
                    _userProfile.postValue(userProfile);
                }
                // A missing login or empty user name keeps the empty string.
                if (userLogin != null && !StringUtils.isEmpty(userLogin.getUserName())) {
                    _userName.postValue(userLogin.getUserName());
                }
            }
        });
    }

    public void saveData(String profileImagePath, String nickname, String birthday, int gender) {
        _userProfile.getValue().setNickname(nickname);
        _userProfile.getValue().setBirthdayStr(birthday);
        _userProfile.getValue().setGender(gender);
        _userProfile.getValue().setProfileImagePath(profileImagePath);
        // The update time is stamped at save, in the yyyy-MM-dd HH:mm:ss format.
        _userProfile.getValue().setUpdateTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        // No setValue follows, so observers of the profile are not told about this change.
        userProfileRepository.updateUserProfile(_userProfile.getValue());
    }
}
