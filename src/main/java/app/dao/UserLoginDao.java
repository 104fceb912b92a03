/*
 * Room access to stored logins, one looked up per user id; deleteAll clears every user's row.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.UserLogin;

@Dao
public interface UserLoginDao {
    /**
     * Returns null when this user has no login row.
     */
    @Query("SELECT * FROM user_login WHERE user_id = :userId ")
    UserLogin findByUserId(int userId);

    @Query("DELETE FROM user_login ")
    void deleteAll();

    @Insert
    long[] insertLogins(UserLogin... logins);

    @Update
    void updateLogins(UserLogin... logins);
}
