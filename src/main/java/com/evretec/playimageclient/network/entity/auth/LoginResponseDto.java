/*
 * Login result holding both the user's profile and the token data, mapped from snake_case JSON
 * keys through SerializedName. The keys .issued and .expires begin with a dot, which no Java field
 * name can, so these fields bind only through their annotations. The getters and setters pass
 * values straight through with no checks, and a key missing from the response leaves its field at
 * null or 0. Only birthdayStr also carries a Room ColumnInfo name.
 */
package com.evretec.playimageclient.network.entity.auth;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

public class LoginResponseDto {
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("birthday_str")
    @ColumnInfo(name="birthday_str")
    private String birthdayStr;
    @SerializedName("language")
    private int language;
    @SerializedName("profile_image_path")
    private String profileImagePath;
    @SerializedName("user_profile_update_time_str")
    private String userProfileUpdateTimeStr;
    /**
     * The field name starts with a capital letter, but JSON binding goes through the annotation,
     * and the accessors keep the usual getUserCreateTimeStr spelling.
     */
    @SerializedName("user_create_time_str")
    private String UserCreateTimeStr;
    /**
     * The access and refresh tokens are kept as the server sent them; tokenType and expiresIn come
     * back alongside them in the same response.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * Both issued and expires are read as long numbers, so a JSON value here that is not numeric,
     * such as a formatted date string, makes Gson fail to parse the whole response.
     */
    @SerializedName(".issued")
    private long issued;
    @SerializedName(".expires")
    private long expires;

    public String getAccessToken() {
        return accessToken;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public long getExpires() {
        return expires;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public long getIssued() {
        return issued;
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

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUserCreateTimeStr() {
        return UserCreateTimeStr;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfileUpdateTimeStr() {
        return userProfileUpdateTimeStr;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setIssued(long issued) {
        this.issued = issued;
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

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * This assignment needs no "this." because the parameter differs from the capitalized field
     * name in case.
     */
    public void setUserCreateTimeStr(String userCreateTimeStr) {
        UserCreateTimeStr = userCreateTimeStr;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserProfileUpdateTimeStr(String userProfileUpdateTimeStr) {
        this.userProfileUpdateTimeStr = userProfileUpdateTimeStr;
    }
}
