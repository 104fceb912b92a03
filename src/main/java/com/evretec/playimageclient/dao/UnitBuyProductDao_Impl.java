/*
 * Maps UnitBuyProduct objects to and from rows of the unit_buy_product table. The constructor
 * prepares four statement holders on the shared RoomDatabase: insert, delete-by-id, full-row
 * update and delete-all. Each write method runs its whole batch inside one transaction, which
 * commits only when every row succeeds. The read methods bind their arguments into a pooled query,
 * find columns by name, and build a fresh entity per row. Three of them keep only one user's rows
 * whose status is TRADE_SUCCESS, and the two single-result lookups return null when nothing
 * matches.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UnitBuyProductDao;
import app.db.entity.UnitBuyProduct;

import java.util.ArrayList;
import java.util.List;

public final class UnitBuyProductDao_Impl implements UnitBuyProductDao {
  /**
   * Shared database handle. Every method opens its transaction or query on it, and each adapter
   * built in the constructor is tied to the same instance.
   */
  private final RoomDatabase database;

  /**
   * Writes whole entities with INSERT OR ABORT. Only insertProducts uses it.
   */
  private final EntityInsertionAdapter<UnitBuyProduct> __insertionAdapterOfUnitBuyProduct;

  /**
   * Deletes by id alone, so every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<UnitBuyProduct> __deletionAdapterOfUnitBuyProduct;

  /**
   * Overwrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<UnitBuyProduct> __updateAdapterOfUnitBuyProduct;

  /**
   * Keeps the parameterless DELETE so that deleteAll reuses one compiled statement instead of
   * building it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitBuyProductDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfUnitBuyProduct = new EntityInsertionAdapter<UnitBuyProduct>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity still holding id 0 reaches the id
        // column as NULL rather than 0. Any other id is inserted as given. OR ABORT makes a clash
        // with an existing row throw instead of replacing that row.
        return "INSERT OR ABORT INTO `unit_buy_product`(`id`,`user_id`,`productCode`,`tradeNo`,`status`,`updateTimeStr`,`buyTimeStr`,`address`,`addressCode`,`buyerName`,`phoneNumber`,`deviceType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitBuyProduct value) {
        // Placeholders follow the column list above: 1 is id, 2 is user_id, 3 to 11 are the text
        // columns in order, and 12 is deviceType. Reordering one side without the other would put
        // values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Each text field takes the bindNull path when null, because bindString on a
        // SupportSQLiteStatement is not meant for null values. The same check repeats for every
        // text column down to phoneNumber.
        if (value.getProductCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductCode());
        }
        if (value.getTradeNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTradeNo());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTimeStr());
        }
        if (value.getBuyTimeStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuyTimeStr());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getAddressCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddressCode());
        }
        if (value.getBuyerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuyerName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhoneNumber());
        }
        stmt.bindLong(12, value.getDeviceType());
      }
    };
    this.__deletionAdapterOfUnitBuyProduct = new EntityDeletionOrUpdateAdapter<UnitBuyProduct>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unit_buy_product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitBuyProduct value) {
        // Only the id is bound, so a row is removed whenever its id matches, whatever its other
        // fields hold. An entity whose id matches no row changes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUnitBuyProduct = new EntityDeletionOrUpdateAdapter<UnitBuyProduct>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself, and a violated constraint makes OR ABORT throw and undo
        // this statement.
        return "UPDATE OR ABORT `unit_buy_product` SET `id` = ?,`user_id` = ?,`productCode` = ?,`tradeNo` = ?,`status` = ?,`updateTimeStr` = ?,`buyTimeStr` = ?,`address` = ?,`addressCode` = ?,`buyerName` = ?,`phoneNumber` = ?,`deviceType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitBuyProduct value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getProductCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductCode());
        }
        if (value.getTradeNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTradeNo());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTimeStr());
        }
        if (value.getBuyTimeStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuyTimeStr());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getAddressCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddressCode());
        }
        if (value.getBuyerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuyerName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhoneNumber());
        }
        stmt.bindLong(12, value.getDeviceType());
        // Placeholder 13 feeds the WHERE clause from the same getter as placeholder 1, so the id
        // is set to the value it already has and an update cannot move a row to another key.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, for all users.
        final String _query = "DELETE FROM unit_buy_product";
        return _query;
      }
    };
  }

  @Override
  public long[] insertProducts(final UnitBuyProduct... products) {
    // The batch shares one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the rows this call already inserted.
    database.beginTransaction();
    try {
      // The returned array lines up with the arguments: element i holds the row id assigned to
      // products[i]. Passing two products gives a two-element array.
      long[] _result = __insertionAdapterOfUnitBuyProduct.insertAndReturnIdsArray(products);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteProducts(final UnitBuyProduct... products) {
    database.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity, all inside this transaction, so a failure
      // part-way removes none of them.
      __deletionAdapterOfUnitBuyProduct.handleMultiple(products);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateProducts(final UnitBuyProduct... products) {
    database.beginTransaction();
    try {
      // Each entity is matched by its own id. An entity whose id has no row updates zero rows
      // without raising an error, and the rest of the batch still commits.
      __updateAdapterOfUnitBuyProduct.handleMultiple(products);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, which this method discards.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UnitBuyProduct> getAll() {
    final String _sql = "SELECT * FROM unit_buy_product";
    // The second argument is the number of bind arguments, here 0 because the query has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run without an explicit transaction. The finally block closes the cursor and releases
    // the pooled statement even if mapping throws.
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a renamed column fails here rather than being read from the
      // wrong position.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfTradeNo = _cursor.getColumnIndexOrThrow("tradeNo");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfBuyTimeStr = _cursor.getColumnIndexOrThrow("buyTimeStr");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfAddressCode = _cursor.getColumnIndexOrThrow("addressCode");
      final int _cursorIndexOfBuyerName = _cursor.getColumnIndexOrThrow("buyerName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<UnitBuyProduct> _result = new ArrayList<UnitBuyProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitBuyProduct _item;
        _item = new UnitBuyProduct();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpProductCode;
        // getString returns null for a NULL cell, so text stored as NULL comes back as a null
        // field.
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpTradeNo;
        _tmpTradeNo = _cursor.getString(_cursorIndexOfTradeNo);
        _item.setTradeNo(_tmpTradeNo);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _item.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpBuyTimeStr;
        _tmpBuyTimeStr = _cursor.getString(_cursorIndexOfBuyTimeStr);
        _item.setBuyTimeStr(_tmpBuyTimeStr);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpAddressCode;
        _tmpAddressCode = _cursor.getString(_cursorIndexOfAddressCode);
        _item.setAddressCode(_tmpAddressCode);
        final String _tmpBuyerName;
        _tmpBuyerName = _cursor.getString(_cursorIndexOfBuyerName);
        _item.setBuyerName(_tmpBuyerName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UnitBuyProduct> findSuccessfulByUser(final int userId) {
    // Only rows for the given user whose status equals the text TRADE_SUCCESS come back. Any other
    // status, or a NULL one, is left out.
    final String _sql = "SELECT * FROM unit_buy_product where user_id = ? and status = 'TRADE_SUCCESS'";
    // 1 is the placeholder count, and that single placeholder takes userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfTradeNo = _cursor.getColumnIndexOrThrow("tradeNo");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfBuyTimeStr = _cursor.getColumnIndexOrThrow("buyTimeStr");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfAddressCode = _cursor.getColumnIndexOrThrow("addressCode");
      final int _cursorIndexOfBuyerName = _cursor.getColumnIndexOrThrow("buyerName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      // When the user has no successful rows, the result is an empty list rather than null.
      final List<UnitBuyProduct> _result = new ArrayList<UnitBuyProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitBuyProduct _item;
        _item = new UnitBuyProduct();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpTradeNo;
        _tmpTradeNo = _cursor.getString(_cursorIndexOfTradeNo);
        _item.setTradeNo(_tmpTradeNo);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _item.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpBuyTimeStr;
        _tmpBuyTimeStr = _cursor.getString(_cursorIndexOfBuyTimeStr);
        _item.setBuyTimeStr(_tmpBuyTimeStr);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpAddressCode;
        _tmpAddressCode = _cursor.getString(_cursorIndexOfAddressCode);
        _item.setAddressCode(_tmpAddressCode);
        final String _tmpBuyerName;
        _tmpBuyerName = _cursor.getString(_cursorIndexOfBuyerName);
        _item.setBuyerName(_tmpBuyerName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnitBuyProduct findByUserAndTradeNo(final int userId, final String tradeNo) {
    // The user, tradeNo and TRADE_SUCCESS filters must all match. A row with the right user and
    // tradeNo but another status is not found.
    final String _sql = "SELECT * FROM unit_buy_product where user_id = ? and tradeNo = ? and status = 'TRADE_SUCCESS'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null tradeNo is bound as NULL, and tradeNo = NULL is never true in SQL, so the method then
    // returns null.
    if (tradeNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tradeNo);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfTradeNo = _cursor.getColumnIndexOrThrow("tradeNo");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfBuyTimeStr = _cursor.getColumnIndexOrThrow("buyTimeStr");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfAddressCode = _cursor.getColumnIndexOrThrow("addressCode");
      final int _cursorIndexOfBuyerName = _cursor.getColumnIndexOrThrow("buyerName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final UnitBuyProduct _result;
      // Only the first row is read. With no ORDER BY, which row comes first is not fixed when
      // several match. An empty result takes the else branch and returns null.
      if (_cursor.moveToFirst()) {
        _result = new UnitBuyProduct();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmpProductCode);
        final String _tmpTradeNo;
        _tmpTradeNo = _cursor.getString(_cursorIndexOfTradeNo);
        _result.setTradeNo(_tmpTradeNo);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _result.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpBuyTimeStr;
        _tmpBuyTimeStr = _cursor.getString(_cursorIndexOfBuyTimeStr);
        _result.setBuyTimeStr(_tmpBuyTimeStr);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpAddressCode;
        _tmpAddressCode = _cursor.getString(_cursorIndexOfAddressCode);
        _result.setAddressCode(_tmpAddressCode);
        final String _tmpBuyerName;
        _tmpBuyerName = _cursor.getString(_cursorIndexOfBuyerName);
        _result.setBuyerName(_tmpBuyerName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _result.setDeviceType(_tmpDeviceType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnitBuyProduct findByUserAndProductCode(final int userId, final String productCode) {
    // Same flow as findByUserAndTradeNo, filtering on productCode instead. If one user has two
    // successful rows with the same productCode, only one of them is returned.
    final String _sql = "SELECT * FROM unit_buy_product where user_id = ? and productCode = ? and status = 'TRADE_SUCCESS'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null productCode binds NULL, which matches no row, so the result is null.
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfTradeNo = _cursor.getColumnIndexOrThrow("tradeNo");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfBuyTimeStr = _cursor.getColumnIndexOrThrow("buyTimeStr");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfAddressCode = _cursor.getColumnIndexOrThrow("addressCode");
      final int _cursorIndexOfBuyerName = _cursor.getColumnIndexOrThrow("buyerName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final UnitBuyProduct _result;
      if (_cursor.moveToFirst()) {
        _result = new UnitBuyProduct();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmpProductCode);
        final String _tmpTradeNo;
        _tmpTradeNo = _cursor.getString(_cursorIndexOfTradeNo);
        _result.setTradeNo(_tmpTradeNo);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _result.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpBuyTimeStr;
        _tmpBuyTimeStr = _cursor.getString(_cursorIndexOfBuyTimeStr);
        _result.setBuyTimeStr(_tmpBuyTimeStr);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpAddressCode;
        _tmpAddressCode = _cursor.getString(_cursorIndexOfAddressCode);
        _result.setAddressCode(_tmpAddressCode);
        final String _tmpBuyerName;
        _tmpBuyerName = _cursor.getString(_cursorIndexOfBuyerName);
        _result.setBuyerName(_tmpBuyerName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        _result.setDeviceType(_tmpDeviceType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on the found path, the not-found path, and when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
