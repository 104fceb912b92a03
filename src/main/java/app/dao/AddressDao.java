/*
 * Room data access for the address table: bulk delete, insert and update, plus reads per user that
 * are ordered by updateTimeStr or limited to rows changed after a given time string.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.Address;
import app.db.entity.Category;

import java.util.List;

@Dao
public interface AddressDao {

    @Query("DELETE FROM address")
    void deleteAll();

    @Insert
    long[] insertAddresses(Address... addresses );

    @Update
    void updateAddresses(Address... addresses);

    @Delete
    void deleteCategories(Category... categories);

    /**
     * Rows whose isDeleted is NULL are excluded too, because the <> test is not true for NULL.
     */
    @Query("SELECT * FROM address where userId = :userId and isDeleted <> 1 order by updateTimeStr")
    List<Address> findActiveByUser(int userId);

    @Query("SELECT * FROM address order by updateTimeStr")
    List<Address> getAll();

    @Query("SELECT * FROM address where userId = :userId and updateTimeStr > :timeStr")
    List<Address> findUpdatedAfter(int userId, String timeStr);

    @Query("SELECT * FROM address where userId = :userId and addressCode = :code")
    Address findByAddressCode(int userId, String code);
}
