/*
 * Room access to a user's studied words: change tracking by updateTimeStr, lookup by study code,
 * and distinct-word reads scoped by unique mark and type or counted across all of the user's rows.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.UnitStudyWord;

import java.util.List;

@Dao
public interface UnitStudyWordDao {
    @Query("DELETE FROM unit_study_word")
    void deleteAll();

    @Insert
    long[] insertWords(UnitStudyWord... words);

    @Update
    void updateWords(UnitStudyWord... words);

    @Delete
    void deleteWords(UnitStudyWord... words);

    @Query("SELECT * FROM unit_study_word where user_id = :userId and updateTimeStr > :timeStr")
    List<UnitStudyWord> findUpdatedAfter(int userId, String timeStr);

    @Query("SELECT distinct word FROM unit_study_word where user_id = :userId and uniqueMark = :uniqueMark and type = :type")
    List<String> findDistinctWords(int userId, String uniqueMark, String type);

    @Query("SELECT * FROM unit_study_word where user_id = :userId and study_code = :studyCode")
    UnitStudyWord findByUserAndStudyCode(int userId, String studyCode);

    /**
     * count(distinct word) skips NULL words and counts a word once however many rows repeat it; a
     * user with no rows gives 0.
     */
    @Query("SELECT count(distinct word) FROM unit_study_word where user_id = :userId")
    int countDistinctWords(int userId);
}
