/*
 * Room entity for table user_login that also serves as the Gson shape of a login token reply: user
 * id and name, access and refresh tokens, token type, three expiry-related numbers, a mobile
 * access flag and stored time strings. Each persisted field has a getter and setter; a download
 * time can also be set but is excluded from the table.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "user_login")
public class UserLogin {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private int userId;

    @ColumnInfo(name = "user_name")
    @SerializedName("user_name")
    private String userName;

    @ColumnInfo(name = "access_token")
    @SerializedName("access_token")
    private String accessToken;

    @ColumnInfo(name = "token_type")
    @SerializedName("token_type")
    private String tokenType;

    /**
     * expiresIn, issued and expires are stored as raw longs exactly as parsed; nothing in this
     * class converts them or checks how they relate, and a missing JSON key leaves each at 0.
     */
    @ColumnInfo(name = "expires_in")
    @SerializedName("expires_in")
    private long expiresIn;

    @ColumnInfo(name = "refresh_token")
    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * The JSON keys for issued and expires begin with a dot, so only a payload using .issued and
     * .expires fills them; the Room columns drop the dot.
     */
    @ColumnInfo(name = "issued")
    @SerializedName(".issued")
    private long issued;

    @ColumnInfo(name = "expires")
    @SerializedName(".expires")
    private long expires;

    /**
     * Room stores this boolean as an integer column holding 0 or 1; an absent JSON key leaves it
     * false.
     */
    @ColumnInfo(name = "has_mobile_access")
    @SerializedName("has_mobile_access")
    private boolean hasMobileAccess;

    /**
     * Unlike the other entities, whose update column is named updateTimeStr, this table uses
     * snake_case update_time_str and create_time_str, matching the JSON keys.
     */
    @ColumnInfo(name = "update_time_str")
    @SerializedName("update_time_str")
    private String updateTimeStr;

    @ColumnInfo(name = "create_time_str")
    @SerializedName("create_time_str")
    private String createTimeStr;

    public String getAccessToken() {
        return accessToken;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public long getExpires() {
        return expires;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public long getId() {
        return id;
    }

    public long getIssued() {
        return issued;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Getter keeps the field's has prefix after is, so code looking for isMobileAccess or
     * getHasMobileAccess will not find it.
     */
    public boolean isHasMobileAccess() {
        return hasMobileAccess;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setHasMobileAccess(boolean hasMobileAccess) {
        this.hasMobileAccess = hasMobileAccess;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIssued(long issued) {
        this.issued = issued;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Time of the user's last data download; kept in memory only (schema v1 has no column for it).
     */
    @Ignore
    private String downloadTime;

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }
}
