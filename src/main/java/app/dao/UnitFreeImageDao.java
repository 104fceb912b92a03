/*
 * Room access to a user's free images, with a change query for rows updated after a given time
 * string and a lookup by unique mark.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.UnitFreeImage;

import java.util.List;

@Dao
public interface UnitFreeImageDao {
    @Insert
    long[] insertImages( UnitFreeImage... images );

    @Insert
    long insertImage( UnitFreeImage image);

    @Update
    void updateImages(UnitFreeImage ... images);

    @Delete
    void deleteImages(UnitFreeImage... images);

    /**
     * Strictly greater than: a row stamped exactly at timeStr is left out, and the comparison runs
     * on the stored string values.
     */
    @Query("SELECT * FROM unit_free_image where user_id = :userId and updateTimeStr > :timeStr")
    List<UnitFreeImage> findUpdatedAfter(int userId, String timeStr);

    @Query("SELECT * FROM unit_free_image")
    List<UnitFreeImage> getAll();

    @Query("SELECT * FROM unit_free_image where user_id = :userId and unique_mark = :uniqueMark")
    UnitFreeImage findByUserAndUniqueMark(int userId, String uniqueMark);
}
