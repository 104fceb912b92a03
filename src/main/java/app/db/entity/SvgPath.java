/*
 * Holds one path of a unit, stored in the Room table svg_path and filled from JSON through Gson.
 * It links to its unit by the number unitId, with no declared foreign key. Besides the path's
 * name, type and order index, it keeps a matrix and an angle as given, along with three file
 * paths. toString builds a short label from name and index.
 */
package app.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName="svg_path")
public class SvgPath {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    @ColumnInfo(name = "unitId")
    @SerializedName("unit_id")
    private long unitId;

    @ColumnInfo(name = "type")
    @SerializedName("type")
    private String type;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    /**
     * index is an SQL keyword, so hand-written queries must quote this column.
     */
    @ColumnInfo(name = "index")
    @SerializedName("index")
    private int index;

    /**
     * Kept as the raw string from JSON; nothing in this class parses it.
     */
    @ColumnInfo(name = "matrix")
    @SerializedName("matrix")
    private String matrix;

    /**
     * Declared as an int, so Gson fails on a JSON number with a fractional part instead of
     * rounding it.
     */
    @ColumnInfo(name = "angle")
    @SerializedName("angle")
    private int angle;

    @ColumnInfo(name = "endGifFilePath")
    @SerializedName("end_gif_file_path")
    private String endGifFilePath;

    @ColumnInfo(name = "endStayGifFilePath")
    @SerializedName("end_stay_gif_file_path")
    private String endStayGifFilePath;

    @ColumnInfo(name = "endMusicFilePath")
    @SerializedName("end_music_file_path")
    private String endMusicFilePath;


    public int getAngle() {
        return angle;
    }

    public String getEndGifFilePath() {
        return endGifFilePath;
    }

    public String getEndMusicFilePath() {
        return endMusicFilePath;
    }

    public String getEndStayGifFilePath() {
        return endStayGifFilePath;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getMatrix() {
        return matrix;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setEndGifFilePath(String endGifFilePath) {
        this.endGifFilePath = endGifFilePath;
    }

    public void setEndMusicFilePath(String endMusicFilePath) {
        this.endMusicFilePath = endMusicFilePath;
    }

    public void setEndStayGifFilePath(String endStayGifFilePath) {
        this.endStayGifFilePath = endStayGifFilePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMatrix(String matrix) {
        this.matrix = matrix;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    /**
     * Formats the label as name;index:N, so name "a" with index 3 gives "a;index:3". A null name
     * prints as "null", and String.format uses the default locale, which can change the digits.
     */
    @NonNull
    @Override
    public String toString() {
        return String.format("%s;index:%d",this.name, this.index);
    }
}
