/*
 * Stores one image file record for a user in the Room table unit_free_image, read from JSON
 * through Gson.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "unit_free_image")
public class UnitFreeImage {
    /**
     * An id of 0 makes SQLite assign the key on insert; a nonzero id is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    /**
     * user_id, unique_mark and file_path are snake_case columns but updateTimeStr is camelCase, so
     * hand-written queries must use each name as written.
     */
    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private int userId;

    @ColumnInfo(name = "unique_mark")
    @SerializedName("unique_mark")
    private String uniqueMark;

    @ColumnInfo(name = "file_path")
    @SerializedName("file_path")
    private String filePath;

    /**
     * Kept as the raw string from the update_time_str key.
     */
    @ColumnInfo(name = "updateTimeStr")
    @SerializedName("update_time_str")
    private String updateTimeStr;

    public String getFilePath() {
        return filePath;
    }

    public long getId() {
        return id;
    }

    public String getUniqueMark() {
        return uniqueMark;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public int getUserId() {
        return userId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUniqueMark(String uniqueMark) {
        this.uniqueMark = uniqueMark;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
