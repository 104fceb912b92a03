/*
 * Room access to unit purchase records; each lookup by user sees only rows whose status is
 * TRADE_SUCCESS, while getAll and the update and delete methods act on any row.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.UnitBuyProduct;

import java.util.List;

@Dao
public interface UnitBuyProductDao {
    @Query("DELETE FROM unit_buy_product")
    void deleteAll();

    @Insert
    long[] insertProducts(UnitBuyProduct... products);

    @Update
    void updateProducts(UnitBuyProduct... products);

    /**
     * Returns null when the user has no successful purchase of this product code.
     */
    @Query("SELECT * FROM unit_buy_product where user_id = :userId and productCode = :productCode and status = 'TRADE_SUCCESS'")
    UnitBuyProduct findByUserAndProductCode(int userId, String productCode);

    @Query("SELECT * FROM unit_buy_product where user_id = :userId and status = 'TRADE_SUCCESS'")
    List<UnitBuyProduct> findSuccessfulByUser(int userId);

    @Query("SELECT * FROM unit_buy_product")
    List<UnitBuyProduct> getAll();

    @Delete
    void deleteProducts(UnitBuyProduct... products);

    /**
     * Same success filter, matched on trade number instead of product code.
     */
    @Query("SELECT * FROM unit_buy_product where user_id = :userId and tradeNo = :tradeNo and status = 'TRADE_SUCCESS'")
    UnitBuyProduct findByUserAndTradeNo(int userId, String tradeNo);
}
