/*
 * Stores one ordered item of a path in the Room table path_action_item, parsed from JSON by Gson.
 * The row points to its path and its unit only by the plain numbers pathId and unitId. No foreign
 * keys are declared, so Room neither checks that those rows exist nor deletes items along with
 * them.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "path_action_item")
public class PathActionItem {
    /**
     * An id of 0 makes SQLite assign the key on insert; a nonzero id from JSON is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    @ColumnInfo(name = "pathId")
    @SerializedName("path_id")
    private long pathId;

    @ColumnInfo(name = "unitId")
    @SerializedName("unit_id")
    private long unitId;

    /**
     * index is an SQL keyword, so hand-written queries must quote this column.
     */
    @ColumnInfo(name = "index")
    @SerializedName("index")
    private int index;

    @ColumnInfo(name = "itemType")
    @SerializedName("item_type")
    private String itemType;

    @ColumnInfo(name = "filePath")
    @SerializedName("file_path")
    private String filePath;

    @ColumnInfo(name = "word")
    @SerializedName("word")
    private String word;

    /**
     * Unlike the other columns of this table, this one is spelled in snake_case, word_num, so
     * queries on it must use that spelling rather than wordNum.
     */
    @ColumnInfo(name = "word_num")
    @SerializedName("word_num")
    private int wordNum;

    @ColumnInfo(name = "length")
    @SerializedName("length")
    private int length;

    public String getFilePath() {
        return filePath;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getItemType() {
        return itemType;
    }

    public int getLength() {
        return length;
    }

    public long getPathId() {
        return pathId;
    }

    public long getUnitId() {
        return unitId;
    }

    public String getWord() {
        return word;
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

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }
}
