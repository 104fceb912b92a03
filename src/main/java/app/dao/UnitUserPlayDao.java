/*
 * Room access to a user's play records, found by unique mark or play code, with a change query for
 * rows updated after a given time string.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.UnitUserPlay;

import java.util.List;

@Dao
public interface UnitUserPlayDao {
    @Query("DELETE FROM unit_user_play")
    void deleteAll();

    @Insert
    long[] insertPlays(UnitUserPlay... play);

    @Update
    void updatePlays(UnitUserPlay... play);

    @Delete
    void deletePlays(UnitUserPlay... play);

    @Query("SELECT * FROM unit_user_play where user_id = :userId and updateTimeStr > :timeStr")
    List<UnitUserPlay> findUpdatedAfter(int userId, String timeStr);

    /**
     * Null when nothing matches.
     */
    @Query("SELECT * FROM unit_user_play where user_id = :userId and uniqueMark = :uniqueMark")
    UnitUserPlay findByUserAndUniqueMark(int userId, String uniqueMark);

    /**
     * Counts matching rows instead of loading one, so 0 means the user has no play with this mark.
     */
    @Query("SELECT count(*) FROM unit_user_play where user_id = :userId and uniqueMark = :uniqueMark")
    int countByUserAndUniqueMark(int userId, String uniqueMark);

    @Query("SELECT * FROM unit_user_play where user_id = :userId and playCode = :playCode")
    UnitUserPlay findByUserAndPlayCode(int userId, String playCode);
}
