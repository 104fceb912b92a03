/*
 * Room access to product images keyed by productCode, read in index order and removable per code
 * or all at once.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.UnitProductImage;

import java.util.List;

@Dao
public interface UnitProductImageDao {
    @Query("DELETE FROM unit_product_image")
    void deleteAll();

    /**
     * Removes every image row of one product in a single statement, without loading them first.
     */
    @Query("DELETE FROM unit_product_image where productCode = :code")
    void deleteByCode(String code);

    @Insert
    long[] insertImages(UnitProductImage... images);

    @Update
    void updateImages(UnitProductImage... images);

    @Delete
    void deleteImages(UnitProductImage... images);

    @Query("SELECT * FROM unit_product_image where productCode = :code order by `index`")
    List<UnitProductImage> findByProductCode(String code);
}
