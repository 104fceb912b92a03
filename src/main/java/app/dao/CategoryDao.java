/*
 * Room access to the category table; list reads come sorted by the index column, which is quoted
 * with backticks because INDEX is an SQL keyword.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.Category;

import java.util.List;

@Dao
public interface CategoryDao {

    @Query("DELETE FROM category")
    void deleteAll();

    @Insert
    long[] insertCategories(Category... categories );

    @Update
    void updateCategories(Category... categories);

    @Delete
    void deleteCategories(Category... categories);

    @Query("SELECT * FROM category order by `index`")
    List<Category> getAll();

    @Query("SELECT * FROM category where levelCode = :levelCode order by `index`")
    List<Category> findByLevelCode(String levelCode);

    /**
     * Returns null when no category has this code.
     */
    @Query("SELECT * FROM category where code = :code")
    Category findByCode(String code);
}
