package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "user_profile")
public class UserProfile {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private int userId;

    @ColumnInfo(name = "profile_image_path")
    @SerializedName("profile_image_path")
    private String profileImagePath;

    /**
     * language and gender are plain ints with no range check here; a JSON payload without these
     * keys leaves them at 0, which is then stored as is.
     */
    @ColumnInfo(name = "language")
    @SerializedName("language")
    private int language;

    @ColumnInfo(name = "nickname")
    @SerializedName("nickname")
    private String nickname;

    @ColumnInfo(name = "gender")
    @SerializedName("gender")
    private int gender;

    /**
     * The birthday is kept as a string exactly as received; nothing here parses or validates it.
     */
    @ColumnInfo(name = "birthday_str")
    @SerializedName("birthday_str")
    private String birthdayStr;

    /**
     * The Room column is updateTimeStr while the JSON key is update_time_str, so a rename must be
     * made on the right side.
     */
    @ColumnInfo(name = "updateTimeStr")
    @SerializedName("update_time_str")
    private String updateTimeStr;

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public int getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public int getLanguage() {
        return language;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public int getUserId() {
        return userId;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
