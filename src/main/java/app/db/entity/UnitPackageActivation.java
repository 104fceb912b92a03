/*
 * Records that a user activated a package with a code, as a row in the Room table
 * unit_package_activation read from JSON by Gson.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "unit_package_activation")
public class UnitPackageActivation {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private long id;

    /**
     * The column user_id is snake_case while activationCode and packageCode are camelCase.
     */
    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private int userId;

    @ColumnInfo(name = "activationCode")
    @SerializedName("activation_code")
    private String activationCode;

    /**
     * Links to a package only by its code string. No foreign key or unique index is declared, so
     * the same user, code and package can be stored more than once.
     */
    @ColumnInfo(name = "packageCode")
    @SerializedName("package_code")
    private String packageCode;

    public String getActivationCode() {
        return activationCode;
    }

    public long getId() {
        return id;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
