/*
 * Room access to unit products, listed in index order and looked up by product code.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.UnitProduct;

import java.util.List;

@Dao
public interface UnitProductDao {
    @Query("DELETE FROM unit_product")
    void deleteAll();

    @Insert
    long[] insertProducts(UnitProduct... products);

    @Update
    void updateProducts(UnitProduct... products);

    @Delete
    void deleteProducts(UnitProduct... products);

    @Query("SELECT * FROM unit_product order by `index`")
    List<UnitProduct> getAll();

    /**
     * Null when no product has this code; with duplicates Room returns the first row read.
     */
    @Query("SELECT * FROM unit_product where productCode = :code")
    UnitProduct findByCode(String code);
}
