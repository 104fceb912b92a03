/*
 * Stores UnitProduct rows in unit_product and reads them back. It offers batch insert, update and
 * delete, a clear-all, a lookup by product code, and a list of all products sorted by the index
 * column. The constructor prepares three entity adapters and one shared DELETE statement on the
 * given RoomDatabase. Each write runs inside a transaction on that database and commits only when
 * every statement succeeded. Both reads copy cursor columns into fresh UnitProduct objects field
 * by field, turning the two 0-or-1 columns back into booleans. They close the cursor and release
 * the pooled query on every path.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UnitProductDao;
import app.db.entity.UnitProduct;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UnitProductDao_Impl implements UnitProductDao {
  /**
   * The database shared by every adapter, statement and query below; the write methods begin and
   * end their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all twelve columns of one product; insertProducts runs it once per entity inside a
   * single transaction.
   */
  private final EntityInsertionAdapter<UnitProduct> __insertionAdapterOfUnitProduct;

  private final EntityDeletionOrUpdateAdapter<UnitProduct> __deletionAdapterOfUnitProduct;

  private final EntityDeletionOrUpdateAdapter<UnitProduct> __updateAdapterOfUnitProduct;

  /**
   * One compiled DELETE reused across deleteAll calls through acquire and release rather than
   * being prepared each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitProduct = new EntityInsertionAdapter<UnitProduct>(__db) {
      @Override
      public String createQuery() {
        // The index column is quoted with backticks because INDEX is an SQL keyword. nullif stores
        // NULL instead of an unset id of 0, leaving the id to the database. The twelve
        // placeholders are filled in this column order by bind below.
        return "INSERT OR ABORT INTO `unit_product`(`id`,`index`,`price`,`description`,`name`,`productCode`,`promotionCode`,`longPicturePath`,`showPicturePath`,`containDevice`,`containPackage`,`updateTimeStr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitProduct value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        // Price is bound as a double here; findByCode and getAll read it back with getFloat to fit
        // the entity's float field.
        stmt.bindDouble(3, value.getPrice());
        // Each String goes through a null check so an absent value is bound with bindNull and
        // stored as SQL NULL; the same pattern repeats for slots 5 to 9 and 12.
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getProductCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductCode());
        }
        if (value.getPromotionCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPromotionCode());
        }
        if (value.getLongPicturePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongPicturePath());
        }
        if (value.getShowPicturePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShowPicturePath());
        }
        final int _tmp;
        // The two flags are stored as integers, 1 for true and 0 for false; the readers map any
        // nonzero value back to true.
        _tmp = value.isContainDevice() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isContainPackage() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdateTimeStr());
        }
      }
    };
    this.__deletionAdapterOfUnitProduct = new EntityDeletionOrUpdateAdapter<UnitProduct>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unit_product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitProduct value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUnitProduct = new EntityDeletionOrUpdateAdapter<UnitProduct>(__db) {
      @Override
      public String createQuery() {
        // Slot 13 is the WHERE key, while slot 1 rewrites id with the same value, so a row keeps
        // its id and an entity with an unknown id updates no row.
        return "UPDATE OR ABORT `unit_product` SET `id` = ?,`index` = ?,`price` = ?,`description` = ?,`name` = ?,`productCode` = ?,`promotionCode` = ?,`longPicturePath` = ?,`showPicturePath` = ?,`containDevice` = ?,`containPackage` = ?,`updateTimeStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitProduct value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        stmt.bindDouble(3, value.getPrice());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getProductCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductCode());
        }
        if (value.getPromotionCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPromotionCode());
        }
        if (value.getLongPicturePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongPicturePath());
        }
        if (value.getShowPicturePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShowPicturePath());
        }
        final int _tmp;
        _tmp = value.isContainDevice() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isContainPackage() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdateTimeStr());
        }
        // This must be the thirteenth binding to fill the key placeholder; if it were left out the
        // key would stay NULL and match no row.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unit_product";
        return _query;
      }
    };
  }

  @Override
  public long[] insertProducts(final UnitProduct... product) {
    __db.beginTransaction();
    try {
      // Returns one row id per product in argument order. If OR ABORT throws partway,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
      // inserted in this call.
      long[] _result = __insertionAdapterOfUnitProduct.insertAndReturnIdsArray(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProducts(final UnitProduct... product) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per product; either all of them commit together or, if
      // one throws, none do.
      __updateAdapterOfUnitProduct.handleMultiple(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProducts(final UnitProduct... product) {
    __db.beginTransaction();
    try {
      // Only the id of each passed product is used; its other fields are ignored when deleting.
      __deletionAdapterOfUnitProduct.handleMultiple(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Borrowed before the transaction and returned after it ends, so the next deleteAll reuses the
    // same compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the count of deleted rows that executeUpdateDelete returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public UnitProduct findByCode(final String code) {
    final String _sql = "SELECT * FROM unit_product where productCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as NULL, and productCode = NULL never matches, so findByCode(null)
    // returns null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if SELECT * lacks one of these
      // names, so the column names here must match the table.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfPromotionCode = _cursor.getColumnIndexOrThrow("promotionCode");
      final int _cursorIndexOfLongPicturePath = _cursor.getColumnIndexOrThrow("longPicturePath");
      final int _cursorIndexOfShowPicturePath = _cursor.getColumnIndexOrThrow("showPicturePath");
      final int _cursorIndexOfContainDevice = _cursor.getColumnIndexOrThrow("containDevice");
      final int _cursorIndexOfContainPackage = _cursor.getColumnIndexOrThrow("containPackage");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final UnitProduct _result;
      // Only the first row is turned into an object; if two products share a code, which one is
      // returned is not fixed, and no row gives null.
      if(_cursor.moveToFirst()) {
        _result = new UnitProduct();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmpProductCode);
        final String _tmpPromotionCode;
        _tmpPromotionCode = _cursor.getString(_cursorIndexOfPromotionCode);
        _result.setPromotionCode(_tmpPromotionCode);
        final String _tmpLongPicturePath;
        _tmpLongPicturePath = _cursor.getString(_cursorIndexOfLongPicturePath);
        _result.setLongPicturePath(_tmpLongPicturePath);
        final String _tmpShowPicturePath;
        _tmpShowPicturePath = _cursor.getString(_cursorIndexOfShowPicturePath);
        _result.setShowPicturePath(_tmpShowPicturePath);
        final boolean _tmpContainDevice;
        final int _tmp;
        // Any nonzero stored value counts as true: 1 or 2 give true, 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfContainDevice);
        _tmpContainDevice = _tmp != 0;
        _result.setContainDevice(_tmpContainDevice);
        final boolean _tmpContainPackage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainPackage);
        _tmpContainPackage = _tmp_1 != 0;
        _result.setContainPackage(_tmpContainPackage);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _result.setUpdateTimeStr(_tmpUpdateTimeStr);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to its pool whether the row was found, missing or
      // reading threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UnitProduct> getAll() {
    // Sorts ascending on the backtick-quoted index column; rows with equal index values come back
    // in no fixed relative order.
    final String _sql = "SELECT * FROM unit_product order by `index`";
    // Zero arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfPromotionCode = _cursor.getColumnIndexOrThrow("promotionCode");
      final int _cursorIndexOfLongPicturePath = _cursor.getColumnIndexOrThrow("longPicturePath");
      final int _cursorIndexOfShowPicturePath = _cursor.getColumnIndexOrThrow("showPicturePath");
      final int _cursorIndexOfContainDevice = _cursor.getColumnIndexOrThrow("containDevice");
      final int _cursorIndexOfContainPackage = _cursor.getColumnIndexOrThrow("containPackage");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<UnitProduct> _result = new ArrayList<UnitProduct>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in the sorted
      // order.
      while(_cursor.moveToNext()) {
        final UnitProduct _item;
        _item = new UnitProduct();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpPromotionCode;
        _tmpPromotionCode = _cursor.getString(_cursorIndexOfPromotionCode);
        _item.setPromotionCode(_tmpPromotionCode);
        final String _tmpLongPicturePath;
        _tmpLongPicturePath = _cursor.getString(_cursorIndexOfLongPicturePath);
        _item.setLongPicturePath(_tmpLongPicturePath);
        final String _tmpShowPicturePath;
        _tmpShowPicturePath = _cursor.getString(_cursorIndexOfShowPicturePath);
        _item.setShowPicturePath(_tmpShowPicturePath);
        final boolean _tmpContainDevice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfContainDevice);
        _tmpContainDevice = _tmp != 0;
        _item.setContainDevice(_tmpContainDevice);
        final boolean _tmpContainPackage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainPackage);
        _tmpContainPackage = _tmp_1 != 0;
        _item.setContainPackage(_tmpContainPackage);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _item.setUpdateTimeStr(_tmpUpdateTimeStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs after the list is built or after a read fails, so the cursor never stays open.
      _cursor.close();
      _statement.release();
    }
  }
}
