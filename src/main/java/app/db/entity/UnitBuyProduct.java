/*
 * Records one purchase of a product by a user in the Room table unit_buy_product, filled from JSON
 * through Gson. The row refers to the product by productCode and holds the trade number, status
 * and purchase time as strings. It keeps the buyer's name, phone number and address in its own
 * columns rather than pointing to an address row, so edits to address rows do not change it.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "unit_buy_product")
public class UnitBuyProduct {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    @ColumnInfo(name = "productCode")
    @SerializedName("product_code")
    private String productCode;

    /**
     * The column user_id is snake_case while the other columns here are camelCase, so queries must
     * use user_id.
     */
    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private int userId;

    /**
     * The status is kept as a free string; this class does not limit its values.
     */
    @ColumnInfo(name = "status")
    @SerializedName("status")
    private String status;

    @ColumnInfo(name = "tradeNo")
    @SerializedName("trade_no")
    private String tradeNo;

    /**
     * Times are kept as the strings given in JSON, so ordering them in SQL compares text. That
     * order matches time order only if every value uses the same fixed-width format.
     */
    @ColumnInfo(name = "buyTimeStr")
    @SerializedName("buy_time_str")
    private String buyTimeStr;

    @ColumnInfo(name = "updateTimeStr")
    @SerializedName("update_time_str")
    private String updateTimeStr;

    @ColumnInfo(name = "buyerName")
    @SerializedName("buyer_name")
    private String buyerName;

    @ColumnInfo(name = "phoneNumber")
    @SerializedName("phone_number")
    private String phoneNumber;

    @ColumnInfo(name = "address")
    @SerializedName("address")
    private String address;

    @ColumnInfo(name = "addressCode")
    @SerializedName("address_code")
    private String addressCode;

    /**
     * An int whose meaning this class does not fix; a missing device_type key in JSON leaves 0.
     */
    @ColumnInfo(name = "deviceType")
    @SerializedName("device_type")
    private int deviceType;

    public String getAddress() {
        return address;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public String getBuyTimeStr() {
        return buyTimeStr;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getStatus() {
        return status;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public int getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setBuyTimeStr(String buyTimeStr) {
        this.buyTimeStr = buyTimeStr;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
