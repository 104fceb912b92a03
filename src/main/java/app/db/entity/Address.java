/*
 * Holds one user address as a row of the Room table address and as a JSON object mapped by Gson.
 * Each field carries two names: a column name for the database and a snake_case key for JSON.
 * Because of this, an instance parsed from JSON can be stored as it is. Room reads and writes the
 * private fields through the getter and setter pair of each field, so every persisted field needs
 * both.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "address")
public class Address {
    /**
     * With autoGenerate on a primitive long, an id of 0 tells Room to let SQLite assign the next
     * row id on insert. Any nonzero id, such as one parsed from the JSON id key, is stored as that
     * row's key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    /**
     * Column names here are camelCase while the JSON keys are snake_case, so hand-written queries
     * must say userId, not user_id.
     */
    @ColumnInfo(name = "userId")
    @SerializedName("user_id")
    private int userId;

    @ColumnInfo(name = "userName")
    @SerializedName("user_name")
    private String userName;

    @ColumnInfo(name = "phoneNumber")
    @SerializedName("phone_number")
    private String phoneNumber;

    @ColumnInfo(name = "province")
    @SerializedName("province")
    private String province;

    @ColumnInfo(name = "city")
    @SerializedName("city")
    private String city;

    @ColumnInfo(name = "region")
    @SerializedName("region")
    private String region;

    @ColumnInfo(name = "address")
    @SerializedName("address")
    private String address;

    @ColumnInfo(name = "addressCode")
    @SerializedName("address_code")
    private String addressCode;

    @ColumnInfo(name = "updateTimeStr")
    @SerializedName("update_time_str")
    private String updateTimeStr;

    /**
     * The field is named deleted, but the column is isDeleted and the JSON key is is_deleted. Room
     * stores the boolean as 0 or 1, and a JSON object without is_deleted leaves it false.
     */
    @ColumnInfo(name = "isDeleted")
    @SerializedName("is_deleted")
    private boolean deleted;

    public String getAddress() {
        return address;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public String getCity() {
        return city;
    }

    public long getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Room matches this is-prefixed getter and setDeleted to the field deleted by these exact
     * names.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
