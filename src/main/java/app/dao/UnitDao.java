/*
 * Room access to units, found by id, owner, category, level, batch number or unique_mark; category
 * reads sort by index, and findByCategoryAndIndex picks one position in that order.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.Unit;

import java.util.List;

@Dao
public interface UnitDao {
    @Insert
    long[] insertUnits(Unit... units);

    @Update
    void updateUnits(Unit... unit);

    @Query("DELETE FROM unit")
    void deleteAll();

    @Delete
    void deleteUnits(Unit... units);

    @Query("SELECT * FROM Unit")
    List<Unit> getAll();

    /**
     * Returns null if no unit has this id.
     */
    @Query("SELECT * FROM Unit where id = :id")
    Unit findById(long id);

    @Query("SELECT * FROM Unit WHERE categoryCode = :categoryCode order by `index`")
    List<Unit> findByCategoryCode(String categoryCode);

    @Query("SELECT * FROM Unit WHERE user_id = :userId")
    List<Unit> findByUser(int userId);

    @Query("SELECT * FROM Unit where levelCode = :levelCode")
    List<Unit> findByLevelCode(String levelCode);

    /**
     * If several units share the category and index, Room returns the first row read.
     */
    @Query("SELECT * FROM Unit where categoryCode = :categoryCode and `index` = :index")
    Unit findByCategoryAndIndex(String categoryCode, int index);

    /**
     * Null when no unit carries this mark.
     */
    @Query("SELECT * FROM Unit where unique_mark = :uniqueMark")
    Unit findByUniqueMark(String uniqueMark);

    @Query("SELECT * FROM Unit where batchNo = :batchNo")
    List<Unit> findByBatchNo(String batchNo);
}
