/*
 * Room access to SVG paths stored per unit; the per-unit read returns them ordered by index, and
 * inserts hand back generated row ids.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.SvgPath;

import java.util.List;

@Dao
public interface SvgPathDao {

    @Insert
    long[] insertSvgPaths(SvgPath... paths);

    /**
     * Single-path insert returns one row id instead of an array.
     */
    @Insert
    long insertSvgPath( SvgPath pathItem);

    @Update
    void updateSvgPaths( SvgPath ... paths);

    @Delete
    void deleteSvgPaths(SvgPath... paths);

    @Query("SELECT * FROM svg_path where unitId = :unitId order by `index`")
    List<SvgPath> findByUnitId(long unitId);

    @Query("SELECT * FROM svg_path")
    List<SvgPath> getAll();
}
