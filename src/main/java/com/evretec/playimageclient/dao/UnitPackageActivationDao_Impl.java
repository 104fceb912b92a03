/*
 * Stores UnitPackageActivation rows in the unit_package_activation table and finds one row by user
 * and package code. The constructor builds three entity adapters and one shared DELETE statement,
 * all on the same RoomDatabase. Each write method opens a transaction on that database and lets
 * one helper run its statement once per entity. It marks the transaction successful only if
 * nothing threw. The lookup binds its two arguments into a pooled RoomSQLiteQuery and copies the
 * first matching row into a new entity. It then closes the cursor and releases the query whatever
 * happens.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UnitPackageActivationDao;
import app.db.entity.UnitPackageActivation;

@SuppressWarnings("unchecked")
public final class UnitPackageActivationDao_Impl implements UnitPackageActivationDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database, and each
   * write method begins and ends its own transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnitPackageActivation> __insertionAdapterOfUnitPackageActivation;

  private final EntityDeletionOrUpdateAdapter<UnitPackageActivation> __deletionAdapterOfUnitPackageActivation;

  private final EntityDeletionOrUpdateAdapter<UnitPackageActivation> __updateAdapterOfUnitPackageActivation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitPackageActivationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitPackageActivation = new EntityInsertionAdapter<UnitPackageActivation>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 leaves the id
        // to the database instead of storing 0. OR ABORT makes a constraint violation throw, which
        // skips setTransactionSuccessful in insertActivations and rolls back the whole batch.
        return "INSERT OR ABORT INTO `unit_package_activation`(`id`,`user_id`,`packageCode`,`activationCode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitPackageActivation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // A null String is bound with bindNull and stored as SQL NULL; slot numbers 3 and 4 must
        // follow the column order written in the INSERT text.
        if (value.getPackageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageCode());
        }
        if (value.getActivationCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActivationCode());
        }
      }
    };
    this.__deletionAdapterOfUnitPackageActivation = new EntityDeletionOrUpdateAdapter<UnitPackageActivation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unit_package_activation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitPackageActivation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUnitPackageActivation = new EntityDeletionOrUpdateAdapter<UnitPackageActivation>(__db) {
      @Override
      public String createQuery() {
        // The id is both written and used as the key: slots 1 and 5 both receive getId(), so a row
        // keeps its id, and an entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `unit_package_activation` SET `id` = ?,`user_id` = ?,`packageCode` = ?,`activationCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitPackageActivation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getPackageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageCode());
        }
        if (value.getActivationCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActivationCode());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unit_package_activation";
        return _query;
      }
    };
  }

  @Override
  public long[] insertActivations(final UnitPackageActivation... activation) {
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in argument order; an empty call returns an empty array and
      // writes nothing.
      long[] _result = __insertionAdapterOfUnitPackageActivation.insertAndReturnIdsArray(activation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteActivations(final UnitPackageActivation... activation) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity, keyed only on its id; ids with no matching
      // row are passed over without error.
      __deletionAdapterOfUnitPackageActivation.handleMultiple(activation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateActivations(final UnitPackageActivation... activation) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUnitPackageActivation.handleMultiple(activation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The compiled statement is borrowed before the transaction and handed back in finally after
    // the transaction ends, so a later call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public UnitPackageActivation findByUserAndPackageCode(final int userId, final String packageCode) {
    final String _sql = "SELECT * FROM unit_package_activation where user_id = ? and packageCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // Binding NULL leaves packageCode = NULL in the WHERE clause, which SQL never counts as true,
    // so a null code always yields a null result.
    if (packageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfPackageCode = _cursor.getColumnIndexOrThrow("packageCode");
      final int _cursorIndexOfActivationCode = _cursor.getColumnIndexOrThrow("activationCode");
      final UnitPackageActivation _result;
      // Only the first row is read, and with no ORDER BY, which of several rows sharing a user and
      // code comes back is not fixed; no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new UnitPackageActivation();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpPackageCode;
        _tmpPackageCode = _cursor.getString(_cursorIndexOfPackageCode);
        _result.setPackageCode(_tmpPackageCode);
        final String _tmpActivationCode;
        _tmpActivationCode = _cursor.getString(_cursorIndexOfActivationCode);
        _result.setActivationCode(_tmpActivationCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, on both the found and the
      // not-found path.
      _cursor.close();
      _statement.release();
    }
  }
}
