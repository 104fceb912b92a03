/*
 * Describes one product on offer, stored in the Room table unit_product and parsed from JSON
 * through Gson. It carries a name, a description, a price and a display order. Two flags record
 * whether the product contains a package and a device, and two paths point to pictures. Other rows
 * identify it by productCode, a field that UnitBuyProduct and UnitProductImage also hold.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "unit_product")
public class UnitProduct {
    /**
     * An id of 0 makes SQLite assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;


    /**
     * No unique index is declared on this column, so the table can hold several rows with the same
     * code.
     */
    @ColumnInfo(name = "productCode")
    @SerializedName("product_code")
    private String productCode;

    @ColumnInfo(name = "promotionCode")
    @SerializedName("promotion_code")
    private String promotionCode;

    /**
     * Booleans that Room stores as 0 or 1; missing JSON keys leave them false. Their getters use
     * the is prefix: isContainPackage and isContainDevice.
     */
    @ColumnInfo(name = "containPackage")
    @SerializedName("contain_package")
    private boolean containPackage;

    @ColumnInfo(name = "containDevice")
    @SerializedName("contain_device")
    private boolean containDevice;

    @ColumnInfo(name = "description")
    @SerializedName("description")
    private String description;

    /**
     * A float, which Room stores as REAL; a missing price key leaves 0.
     */
    @ColumnInfo(name = "price")
    @SerializedName("price")
    private float price;

    /**
     * index is an SQL keyword, so hand-written queries must quote it.
     */
    @ColumnInfo(name = "index")
    @SerializedName("index")
    private int index;

    /**
     * The JSON keys differ from the columns: show_picture_file_path fills showPicturePath and
     * long_picture_file_path fills longPicturePath. A JSON key named show_picture_path, as Unit
     * uses, is ignored here.
     */
    @ColumnInfo(name = "showPicturePath")
    @SerializedName("show_picture_file_path")
    private String showPicturePath;

    @ColumnInfo(name = "longPicturePath")
    @SerializedName("long_picture_file_path")
    private String longPicturePath;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    @ColumnInfo(name = "updateTimeStr")
    @SerializedName("update_time_str")
    private String updateTimeStr;

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getLongPicturePath() {
        return longPicturePath;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getShowPicturePath() {
        return showPicturePath;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public boolean isContainDevice() {
        return containDevice;
    }

    public boolean isContainPackage() {
        return containPackage;
    }

    public void setContainDevice(boolean containDevice) {
        this.containDevice = containDevice;
    }

    public void setContainPackage(boolean containPackage) {
        this.containPackage = containPackage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLongPicturePath(String longPicturePath) {
        this.longPicturePath = longPicturePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setShowPicturePath(String showPicturePath) {
        this.showPicturePath = showPicturePath;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
