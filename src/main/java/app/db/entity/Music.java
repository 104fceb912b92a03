/*
 * Describes one music file record, kept in the Room table music and read from JSON by Gson, with
 * snake_case JSON keys mapped onto camelCase columns.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "music")
public class Music {

    /**
     * The key is an int rather than a long, unlike most entities here. With autoGenerate, an id of
     * 0 makes SQLite pick the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int id;

    @ColumnInfo(name = "code")
    @SerializedName("code")
    private String code;

    @ColumnInfo(name = "type")
    @SerializedName("type")
    private String type;

    /**
     * Filled from the JSON key file_path and stored in the column filePath; a missing key leaves
     * the field null.
     */
    @ColumnInfo(name = "filePath")
    @SerializedName("file_path")
    private String filePath;

    @ColumnInfo(name = "updateTimeStr")
    @SerializedName("update_time_str")
    private String updateTimeStr;


    public String getCode() {
        return code;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
