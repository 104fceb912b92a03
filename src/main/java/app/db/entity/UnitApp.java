/*
 * Holds one app release record in the Room table unit_app, parsed from JSON through Gson. It pairs
 * a version code and name for the app file with a version name for a device file. For each of the
 * two files it keeps a file path, a local file path and a downloaded flag, so the stored row can
 * record which files have been fetched.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "unit_app")
public class UnitApp {
    /**
     * The key is an int; with autoGenerate, an id of 0 makes SQLite assign it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int id;

    @ColumnInfo(name = "versionName")
    @SerializedName("version_name")
    private String versionName;

    /**
     * Only the app file has a numeric version; the device file carries just deviceVersionName.
     */
    @ColumnInfo(name = "versionCode")
    @SerializedName("version_code")
    private int versionCode;

    @ColumnInfo(name = "filePath")
    @SerializedName("file_path")
    private String filePath;

    @ColumnInfo(name = "deviceVersionName")
    @SerializedName("device_version_name")
    private String deviceVersionName;

    @ColumnInfo(name = "deviceFilePath")
    @SerializedName("device_file_path")
    private String deviceFilePath;


    /**
     * The local paths and the two hasDownloaded flags follow the same JSON naming as the other
     * fields. A JSON object without them leaves the paths null and the flags false.
     */
    @ColumnInfo(name = "localFilePath")
    @SerializedName("local_file_path")
    private String localFilePath;

    @ColumnInfo(name = "localDeviceFilePath")
    @SerializedName("local_device_file_path")
    private String localDeviceFilePath;

    @ColumnInfo(name = "hasDownloadedFile")
    @SerializedName("has_downloaded_file")
    private boolean hasDownloadedFile;

    @ColumnInfo(name = "hasDownloadedDeviceFile")
    @SerializedName("has_downloaded_device_file")
    private boolean hasDownloadedDeviceFile;

    /**
     * The field is forced, the column isForced and the JSON key is_forced; Room pairs the field
     * with isForced and setForced.
     */
    @ColumnInfo(name = "isForced")
    @SerializedName("is_forced")
    private boolean forced;

    public String getDeviceFilePath() {
        return deviceFilePath;
    }

    public String getDeviceVersionName() {
        return deviceVersionName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public String getLocalDeviceFilePath() {
        return localDeviceFilePath;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForced() {
        return forced;
    }

    /**
     * The getters for the hasDownloaded flags put the is prefix before has, and Room matches them
     * to their fields by these exact names.
     */
    public boolean isHasDownloadedDeviceFile() {
        return hasDownloadedDeviceFile;
    }

    public boolean isHasDownloadedFile() {
        return hasDownloadedFile;
    }

    public void setDeviceFilePath(String deviceFilePath) {
        this.deviceFilePath = deviceFilePath;
    }

    public void setDeviceVersionName(String deviceVersionName) {
        this.deviceVersionName = deviceVersionName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setHasDownloadedDeviceFile(boolean hasDownloadedDeviceFile) {
        this.hasDownloadedDeviceFile = hasDownloadedDeviceFile;
    }

    public void setHasDownloadedFile(boolean hasDownloadedFile) {
        this.hasDownloadedFile = hasDownloadedFile;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalDeviceFilePath(String localDeviceFilePath) {
        this.localDeviceFilePath = localDeviceFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
