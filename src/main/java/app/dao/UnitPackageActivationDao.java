/*
 * Room access to package activations: one lookup per user and package code, plus bulk insert,
 * update, delete and clear.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.UnitPackageActivation;

@Dao
public interface UnitPackageActivationDao {
    @Query("DELETE FROM unit_package_activation")
    void deleteAll();

    @Insert
    long[] insertActivations(UnitPackageActivation... activations);

    @Update
    void updateActivations(UnitPackageActivation... activations);

    /**
     * Returns null when this user has no activation row for the package code.
     */
    @Query("SELECT * FROM unit_package_activation where user_id = :userId and packageCode = :packageCode")
    UnitPackageActivation findByUserAndPackageCode(int userId, String packageCode);

    @Delete
    void deleteActivations(UnitPackageActivation... activations);
}
