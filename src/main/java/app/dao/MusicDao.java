/*
 * Room access to music rows, looked up by type alone or by type plus code.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.Music;

import java.util.List;

@Dao
public interface MusicDao {
    @Insert
    long[] insertMusic(Music... musics );

    @Update
    void updateMusic(Music ... musics);

    @Query("SELECT * FROM music")
    List<Music> getAll();

    @Query("SELECT * FROM music where type = :type and code = :code")
    Music findByTypeAndCode(String type, String code);

    /**
     * With no ORDER BY, SQLite decides which matching row comes back; the result is null when none
     * match.
     */
    @Query("SELECT * FROM music where type = :type limit 1")
    Music findFirstByType(String type);

    @Query("SELECT * FROM music where type = :type")
    List<Music> findByType(String type);
}
