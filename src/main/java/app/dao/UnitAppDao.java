/*
 * Room access to the unit_app table, read as a single row through findFirst and cleared with
 * deleteAll.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.UnitApp;

@Dao
public interface UnitAppDao {
    @Query("DELETE FROM unit_app")
    void deleteAll();

    @Insert
    long[] insertUnitApps(UnitApp... app );

    @Update
    void updateUnitApp(UnitApp... apps);

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM unit_app limit 1")
    UnitApp findFirst();
}
