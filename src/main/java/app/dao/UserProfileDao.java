/*
 * Room access to user profiles: read by user id, returning null when absent, or inserted and
 * updated in bulk.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.UserProfile;

@Dao
public interface UserProfileDao {
    @Query("SELECT * FROM user_profile WHERE user_id = :userId ")
    UserProfile findByUserId(int userId);

    @Insert
    long[] insertProfiles(UserProfile... profiles);

    @Update
    void updateProfiles(UserProfile... profiles);
}
