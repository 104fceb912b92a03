/*
 * Room entity for table unit_user_play, also mapped by Gson, that records a play code for a user
 * and unique mark along with finish and update time strings.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "unit_user_play")
public class UnitUserPlay {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private int userId;

    @ColumnInfo(name = "uniqueMark")
    @SerializedName("unique_mark")
    private String uniqueMark;

    /**
     * Room column playCode differs from JSON key play_code, as do uniqueMark, finishTimeStr and
     * updateTimeStr, so queries use the camelCase columns and payloads the snake_case keys.
     */
    @ColumnInfo(name = "playCode")
    @SerializedName("play_code")
    private String playCode;

    /**
     * Time values are kept as strings with no parsing or format check here.
     */
    @ColumnInfo(name = "finishTimeStr")
    @SerializedName("finish_time_str")
    private String finishTimeStr;

    @ColumnInfo(name = "updateTimeStr")
    @SerializedName("update_time_str")
    private String updateTimeStr;


    public String getFinishTimeStr() {
        return finishTimeStr;
    }

    public long getId() {
        return id;
    }

    public String getPlayCode() {
        return playCode;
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

    public void setFinishTimeStr(String finishTimeStr) {
        this.finishTimeStr = finishTimeStr;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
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
