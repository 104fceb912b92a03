/*
 * Room entity for table word, also mapped by Gson, that stores a word with its code, an integer
 * number, a file path and an update time string.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "word")
public class WordEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    @ColumnInfo(name = "word_code")
    @SerializedName("word_code")
    private String wordCode;

    /**
     * wordNum is a primitive int, so a payload without word_num stores 0.
     */
    @ColumnInfo(name = "word_num")
    @SerializedName("word_num")
    private int wordNum;

    @ColumnInfo(name = "word")
    @SerializedName("word")
    private String word;

    /**
     * Room column filePath differs from JSON key file_path, and likewise for updateTimeStr, so
     * queries and payloads use different names.
     */
    @ColumnInfo(name = "filePath")
    @SerializedName("file_path")
    private String filePath;

    @ColumnInfo(name = "updateTimeStr")
    @SerializedName("update_time_str")
    private String updateTimeStr;

    public String getFilePath() {
        return filePath;
    }

    public long getId() {
        return id;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public String getWord() {
        return word;
    }

    public String getWordCode() {
        return wordCode;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordCode(String wordCode) {
        this.wordCode = wordCode;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }
}
