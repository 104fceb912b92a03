/*
 * Saves and updates the current user's profile row, stamping it with the session user id and a
 * yyyy-MM-dd HH:mm:ss update time. The id on the passed profile decides the action: above 0 it
 * updates, otherwise it inserts. updateUserProfile also copies a newly chosen profile image into
 * the sketch photo directory and deletes the previously stored image file.
 */
package app.repository;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.config.AppConstants;
import app.dao.UserProfileDao;
import app.db.entity.UserProfile;
import app.media.BitmapUtils;
import app.media.DateUtils;
import app.media.Logger;
import app.media.StringUtils;

import com.evretec.playimageclient.MyApplication;

import java.io.File;

public class UserProfileRepository {
    private UserProfileDao userProfileDao;
    private static final String TAG = "n";

    private UserProfileRepository() {
        userProfileDao = MyApplication.getInstance().getDatabase().getUserProfileDao();
    }

    public static UserProfileRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static final UserProfileRepository instance = new UserProfileRepository();

        private SingletonHolder() {}

        public static UserProfileRepository getInstance() {
            return SingletonHolder.instance;
        }
    }

    /**
     * Passes a fixed value of 80 to BitmapUtils.saveBitmap and returns the File it gives back.
     */
    private File saveProfileImage(String dir, String filename, Bitmap bitmap) {
        return BitmapUtils.saveBitmap(dir, filename, 80, bitmap);
    }

    public void saveUserProfile(UserProfile profile) {
        profile.setUserId(Session.getUserId());
        // A time already set on the profile is kept, unlike in updateUserProfile, which always
        // overwrites it.
        if (StringUtils.isEmpty(profile.getUpdateTimeStr())) {
            profile.setUpdateTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        }

        UserProfile u = getUserProfile(profile.getUserId());
        if (profile.getId() > 0) {
            userProfileDao.updateProfiles(profile);
            Logger.logVerbose(TAG, "update user profile");
        } else {
            userProfileDao.insertProfiles(profile);
            Logger.logVerbose(TAG, "insert user profile");
        }
    }

    public UserProfile getUserProfile(int userId) {
        return userProfileDao.findByUserId(userId);
    }

    /**
     * When the image path differs from the stored one, the stored file is deleted and the new
     * image is re-encoded into the sketch photo directory. The row then points at that copy, not
     * at the chosen source file. For an id above 0, a stored profile for the session user must
     * exist, since user is dereferenced.
     */
    public void updateUserProfile(UserProfile u) {
        u.setUserId(Session.getUserId());
        u.setUpdateTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        UserProfile user = getUserProfile(u.getUserId());
        if (u.getId() > 0) {
            // A null new path leaves the image untouched. TextUtils.equals accepts nulls, so the
            // comparison itself does not throw.
            if (u.getProfileImagePath() != null
                    && (user.getProfileImagePath() == null ||
                    !TextUtils.equals(u.getProfileImagePath(), user.getProfileImagePath()))) {
                if (user.getProfileImagePath() != null) {
                    File file = new File(user.getProfileImagePath());
                    if (file.exists()) {
                        file.delete();
                    }
                }

                // Decodes the chosen file at scale 1.0 so it can be written again under a new name
                // in the sketch photo directory.
                Bitmap bmp = BitmapUtils.decodeFileScaled(MyApplication.getInstance(), u.getProfileImagePath(), 1.0F);
                File profileImage = saveProfileImage(AppConstants.StringKeys.SKETCH_PHOTO_DIR, u.getUserId() + DateUtils.currentTimestamp(), bmp);
                u.setProfileImagePath(profileImage.getAbsolutePath());
            }

            userProfileDao.updateProfiles(u);
        } else {
            userProfileDao.insertProfiles(u);
        }
    }
}
