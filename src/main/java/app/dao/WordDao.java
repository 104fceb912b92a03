/*
 * Room access to the word table, where one entry can be fetched by its text, its word_num or its
 * word_code.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.WordEntity;

import java.util.List;

@Dao
public interface WordDao {
    @Query("SELECT * FROM word")
    List<WordEntity> getAll();

    @Update
    void updateWords(WordEntity... words);

    @Delete
    void deleteWords(WordEntity... words);

    @Insert
    long[] insertWords(WordEntity... words );

    @Query("DELETE FROM word")
    void deleteAll();

    /**
     * Exact match on the stored text; null when no row has it, and the first row read when several
     * do.
     */
    @Query("SELECT * FROM word where word = :word")
    WordEntity findByWord(String word);

    @Query("SELECT * FROM word where word_num = :wordNum")
    WordEntity findByWordNum(int wordNum);

    @Query("SELECT * FROM word where word_code = :wordCode")
    WordEntity findByWordCode(String wordCode);
}
