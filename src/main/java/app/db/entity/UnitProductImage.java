/*
 * Stores one image of a product in the Room table unit_product_image, tied to the product by
 * productCode and given a position by index.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "unit_product_image")
public class UnitProductImage {
    /**
     * The key is an int; an id of 0 makes SQLite assign it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int id;

    @ColumnInfo(name = "productCode")
    @SerializedName("product_code")
    private String productCode;

    /**
     * index is an SQL keyword, so hand-written queries must quote it, as in ORDER BY `index`.
     */
    @ColumnInfo(name = "index")
    @SerializedName("index")
    private int index;

    @ColumnInfo(name = "filePath")
    @SerializedName("file_path")
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
