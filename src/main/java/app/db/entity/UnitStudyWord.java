/*
 * Room entity for table unit_study_word that Gson also maps to and from JSON; each row ties a word
 * and a type string to a user id, unique mark and study code, plus update and study time strings.
 * Room and Gson read and write the private fields, and the public getters and setters expose each
 * one.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "unit_study_word")
public class UnitStudyWord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private int userId;

    /**
     * The Room column name and the JSON key differ here (uniqueMark versus unique_mark), and
     * likewise for both time strings, so SQL queries must use the column names and payloads the
     * snake_case keys.
     */
    @ColumnInfo(name = "uniqueMark")
    @SerializedName("unique_mark")
    private String uniqueMark;

    @ColumnInfo(name = "study_code")
    @SerializedName("study_code")
    private String studyCode;

    /**
     * word and type are stored exactly as set; nothing here checks or normalises them, and a key
     * missing from JSON leaves the field null.
     */
    @ColumnInfo(name = "word")
    @SerializedName("word")
    private String word;

    @ColumnInfo(name = "type")
    @SerializedName("type")
    private String type;

    @ColumnInfo(name = "updateTimeStr")
    @SerializedName("update_time_str")
    private String updateTimeStr;

    @ColumnInfo(name = "studyTimeStr")
    @SerializedName("study_time_str")
    private String studyTimeStr;

    public long getId() {
        return id;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public String getStudyTimeStr() {
        return studyTimeStr;
    }

    public String getType() {
        return type;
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

    public String getWord() {
        return word;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public void setStudyTimeStr(String studyTimeStr) {
        this.studyTimeStr = studyTimeStr;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setWord(String word) {
        this.word = word;
    }
}
