/*
 * Maps one category record to the Room table category and, through Gson, to JSON, giving each
 * field a column name and a JSON key.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName="category")
public class Category {
    /**
     * An id of 0 lets SQLite assign the key on insert; ids parsed from JSON are kept as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    @ColumnInfo(name = "code")
    @SerializedName("code")
    private String code;

    @ColumnInfo(name = "levelCode")
    @SerializedName("level_code")
    private String levelCode;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    /**
     * index is an SQL keyword. Room quotes it in the SQL it generates, but a hand-written query
     * must quote it itself, as in `index`.
     */
    @ColumnInfo(name = "index")
    @SerializedName("index")
    private int index;

    @ColumnInfo(name = "updateTimeStr")
    @SerializedName("update_time_str")
    private String updateTimeStr;

    public String getCode() {
        return code;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getName() {
        return name;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
