/*
 * Stores UnitApp records in the unit_app table through Room, with insert, full-row update,
 * delete-all and a single-row read. Three boolean flags are written as 1 or 0, and any nonzero
 * value reads back as true. Each write runs inside its own transaction, so a multi-entity insert
 * or update commits all rows or none. findFirst hands back at most one row, or null when the table
 * is empty. It closes its cursor and returns its pooled statement whether or not mapping succeeds.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UnitAppDao;
import app.db.entity.UnitApp;

public final class UnitAppDao_Impl implements UnitAppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUnitApp;

  /**
   * Holds the full-row UPDATE statement used by updateUnitApp; no entity delete is built from it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionOrUpdateAdapterOfUnitApp;

  /**
   * Compiled DELETE reused across deleteAll calls; each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitApp = new EntityInsertionAdapter<UnitApp>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 follow this column order. An id of 0 is sent as NULL by nullif,
        // leaving the key to the database, and OR ABORT makes a constraint clash throw.
        return "INSERT OR ABORT INTO `unit_app`(`id`,`versionName`,`versionCode`,`filePath`,`deviceVersionName`,`deviceFilePath`,`localFilePath`,`localDeviceFilePath`,`hasDownloadedFile`,`hasDownloadedDeviceFile`,`isForced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitApp value) {
        stmt.bindLong(1, value.getId());
        if (value.getVersionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersionName());
        }
        stmt.bindLong(3, value.getVersionCode());
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getDeviceVersionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceVersionName());
        }
        if (value.getDeviceFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceFilePath());
        }
        if (value.getLocalFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalFilePath());
        }
        if (value.getLocalDeviceFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalDeviceFilePath());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0, for all three
        // flags.
        final int _tmp;
        _tmp = value.isHasDownloadedFile() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHasDownloadedDeviceFile() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isForced() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
      }
    };
    this.__deletionOrUpdateAdapterOfUnitApp = new EntityDeletionOrUpdateAdapter<UnitApp>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches the entity's id, including id itself
        // with the same value; OR ABORT throws on a constraint violation.
        return "UPDATE OR ABORT `unit_app` SET `id` = ?,`versionName` = ?,`versionCode` = ?,`filePath` = ?,`deviceVersionName` = ?,`deviceFilePath` = ?,`localFilePath` = ?,`localDeviceFilePath` = ?,`hasDownloadedFile` = ?,`hasDownloadedDeviceFile` = ?,`isForced` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitApp value) {
        stmt.bindLong(1, value.getId());
        if (value.getVersionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersionName());
        }
        stmt.bindLong(3, value.getVersionCode());
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getDeviceVersionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceVersionName());
        }
        if (value.getDeviceFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceFilePath());
        }
        if (value.getLocalFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalFilePath());
        }
        if (value.getLocalDeviceFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalDeviceFilePath());
        }
        final int _tmp;
        _tmp = value.isHasDownloadedFile() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHasDownloadedDeviceFile() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isForced() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // Placeholder 12 feeds the WHERE clause and repeats the id bound at placeholder 1.
        stmt.bindLong(12, value.getId());
      }
    };
    // The statement has no arguments, so it can be compiled once and shared between calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unit_app";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Released in the finally block after the transaction ends, whether the delete succeeded or
    // threw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in unit_app; the affected-row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateUnitApp(final UnitApp... unitApps) {
    __db.beginTransaction();
    try {
      // Updates each entity by its id within one transaction; a failure on any one rolls back the
      // updates already made in this call.
      __deletionOrUpdateAdapterOfUnitApp.handleMultiple(unitApps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertUnitApps(final UnitApp... unitApps) {
    __db.beginTransaction();
    try {
      // Returns one row id per entity in argument order; an exception from any insert rolls back
      // the whole batch.
      long[] _result = __insertionAdapterOfUnitApp.insertAndReturnIdsArray(unitApps);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UnitApp findFirst() {
    // LIMIT 1 with no ORDER BY, so when several rows exist, SQLite decides which one is returned.
    final String _sql = "SELECT * FROM unit_app limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfVersionName = _cursor.getColumnIndexOrThrow("versionName");
      final int _cursorIndexOfVersionCode = _cursor.getColumnIndexOrThrow("versionCode");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfDeviceVersionName = _cursor.getColumnIndexOrThrow("deviceVersionName");
      final int _cursorIndexOfDeviceFilePath = _cursor.getColumnIndexOrThrow("deviceFilePath");
      final int _cursorIndexOfLocalFilePath = _cursor.getColumnIndexOrThrow("localFilePath");
      final int _cursorIndexOfLocalDeviceFilePath = _cursor.getColumnIndexOrThrow("localDeviceFilePath");
      final int _cursorIndexOfHasDownloadedFile = _cursor.getColumnIndexOrThrow("hasDownloadedFile");
      final int _cursorIndexOfHasDownloadedDeviceFile = _cursor.getColumnIndexOrThrow("hasDownloadedDeviceFile");
      final int _cursorIndexOfIsForced = _cursor.getColumnIndexOrThrow("isForced");
      final UnitApp _result;
      // moveToFirst is false for an empty table, and null is then returned instead of an object.
      if(_cursor.moveToFirst()) {
        _result = new UnitApp();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setVersionName(_cursor.getString(_cursorIndexOfVersionName));
        _result.setVersionCode(_cursor.getInt(_cursorIndexOfVersionCode));
        _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.setDeviceVersionName(_cursor.getString(_cursorIndexOfDeviceVersionName));
        _result.setDeviceFilePath(_cursor.getString(_cursorIndexOfDeviceFilePath));
        _result.setLocalFilePath(_cursor.getString(_cursorIndexOfLocalFilePath));
        _result.setLocalDeviceFilePath(_cursor.getString(_cursorIndexOfLocalDeviceFilePath));
        final int _tmp;
        // Any nonzero stored value maps to true, so 1 reads back as true and 0 as false.
        _tmp = _cursor.getInt(_cursorIndexOfHasDownloadedFile);
        _result.setHasDownloadedFile(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasDownloadedDeviceFile);
        _result.setHasDownloadedDeviceFile(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsForced);
        _result.setForced(_tmp_2 != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the found and the empty path, closing the cursor before returning the
      // statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
