/*
 * Describes one unit, stored in the Room table unit and parsed from JSON through Gson. It places
 * the unit under a package, a level and a category by their code strings. It also holds size,
 * score and order values, and points to picture, background music and gif files by path. Room
 * fills and reads each private field through that field's setter and getter, so every field has
 * both even though they are not listed in one order.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName="unit")
public class Unit {
    /**
     * An id of 0 makes SQLite assign the key on insert; an id from the JSON id key is stored as
     * given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    /**
     * This table mixes spellings: user_id and unique_mark are snake_case columns while the rest
     * are camelCase. Queries must name each column exactly as written here.
     */
    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private int userId;

    @ColumnInfo(name = "unique_mark")
    @SerializedName("unique_mark")
    private String uniqueMark;

    /**
     * width, score and height are floats, which Room stores as REAL columns; a missing JSON key
     * leaves 0.
     */
    @ColumnInfo(name = "width")
    @SerializedName("width")
    private float width;

    @ColumnInfo(name = "score")
    @SerializedName("score")
    private float score;

    @ColumnInfo(name = "height")
    @SerializedName("height")
    private float height;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    @ColumnInfo(name = "picturePath")
    @SerializedName("picture_path")
    private String picturePath;

    @ColumnInfo(name = "showPicturePath")
    @SerializedName("show_picture_path")
    private String showPicturePath;

    @ColumnInfo(name = "type")
    @SerializedName("type")
    private String type;

    @ColumnInfo(name = "updateTimeStr")
    @SerializedName("update_time_str")
    private String updateTimeStr;

    /**
     * These codes tie the unit to a package, a level and a category only by value. No foreign key
     * is declared, so Room does not check them.
     */
    @ColumnInfo(name = "packageCode")
    @SerializedName("package_code")
    private String packageCode;

    @ColumnInfo(name = "levelCode")
    @SerializedName("level_code")
    private String levelCode;

    @ColumnInfo(name = "categoryCode")
    @SerializedName("category_code")
    private String categoryCode;

    /**
     * index is an SQL keyword. Room quotes it in its own SQL, but hand-written queries must quote
     * it too.
     */
    @ColumnInfo(name = "index")
    @SerializedName("index")
    private int index;

    /**
     * The field name keeps its capitals, so the accessors are getBGMFilePath and setBGMFilePath.
     * The column is BGMFilePath, while the JSON key is bgm_file_path.
     */
    @ColumnInfo(name = "BGMFilePath")
    @SerializedName("bgm_file_path")
    private String BGMFilePath;

    @ColumnInfo(name = "beginGifFilePath")
    @SerializedName("begin_gif_file_path")
    private String beginGifFilePath;

    @ColumnInfo(name = "batchNo")
    @SerializedName("batch_no")
    private String batchNo;

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setShowPicturePath(String showPicturePath) {
        this.showPicturePath = showPicturePath;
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

    public void setWidth(float width) {
        this.width = width;
    }

    public String getBGMFilePath() {
        return BGMFilePath;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getBeginGifFilePath() {
        return beginGifFilePath;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public float getHeight() {
        return height;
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

    public String getPackageCode() {
        return packageCode;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public float getScore() {
        return score;
    }

    public String getShowPicturePath() {
        return showPicturePath;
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

    public float getWidth() {
        return width;
    }

    public void setBGMFilePath(String BGMFilePath) {
        this.BGMFilePath = BGMFilePath;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setBeginGifFilePath(String beginGifFilePath) {
        this.beginGifFilePath = beginGifFilePath;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setHeight(float height) {
        this.height = height;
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
}
