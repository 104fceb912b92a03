/*
 * Keeps per-user play records in the unit_user_play table through Room. The constructor prepares
 * one insert adapter, one update adapter and one delete adapter, plus a shared delete-all
 * statement, all on the same RoomDatabase. Each write method wraps its call in a begin,
 * setTransactionSuccessful and end sequence, so a batch either commits whole or rolls back. The
 * read methods bind a user id and one text argument into a pooled RoomSQLiteQuery and run it. They
 * turn cursor rows into UnitUserPlay objects through __readUnitUserPlay, and close the cursor and
 * release the query in finally blocks.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UnitUserPlayDao;
import app.db.entity.UnitUserPlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access object for the unit_user_play table. Each write runs in its own transaction.
 */
public final class UnitUserPlayDao_Impl implements UnitUserPlayDao {
  /**
   * Every adapter and query here runs against this database, and the write methods open their
   * transactions on this same instance.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnitUserPlay> __insertionAdapterOfUnitUserPlay;

  private final EntityDeletionOrUpdateAdapter<UnitUserPlay> __deletionAdapterOfUnitUserPlay;

  private final EntityDeletionOrUpdateAdapter<UnitUserPlay> __updateAdapterOfUnitUserPlay;

  /**
   * Compiled once and handed out by acquire. Each acquire must be matched by release, as deleteAll
   * does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitUserPlayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitUserPlay = new EntityInsertionAdapter<UnitUserPlay>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so SQLite picks the row id.
        return "INSERT OR ABORT INTO `unit_user_play`(`id`,`user_id`,`uniqueMark`,`playCode`,`finishTimeStr`,`updateTimeStr`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitUserPlay value) {
        // With the nullif in the query, an entity whose id is 0 gets a row id chosen by SQLite,
        // while any other id is written as given.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // A text field that is null is bound as SQL NULL, so it is stored as NULL rather than as a
        // string.
        if (value.getUniqueMark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueMark());
        }
        if (value.getPlayCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlayCode());
        }
        if (value.getFinishTimeStr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFinishTimeStr());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTimeStr());
        }
      }
    };
    this.__deletionAdapterOfUnitUserPlay = new EntityDeletionOrUpdateAdapter<UnitUserPlay>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unit_user_play` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitUserPlay value) {
        // Only the id is bound, so a row is matched by id alone and the entity's other fields are
        // not compared.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUnitUserPlay = new EntityDeletionOrUpdateAdapter<UnitUserPlay>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `unit_user_play` SET `id` = ?,`user_id` = ?,`uniqueMark` = ?,`playCode` = ?,`finishTimeStr` = ?,`updateTimeStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitUserPlay value) {
        // Positions 1 to 6 set every column, the id included, so an update rewrites the whole row
        // with the entity's values.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getUniqueMark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueMark());
        }
        if (value.getPlayCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlayCode());
        }
        if (value.getFinishTimeStr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFinishTimeStr());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTimeStr());
        }
        // Position 7 feeds the WHERE clause and carries the same id as position 1.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unit_user_play";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction rolls the delete back; it is reached only if
      // executeUpdateDelete did not throw.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long[] insertPlays(final UnitUserPlay... play) {
    __db.beginTransaction();
    try {
      // Yields one row id per entity, in argument order. If any insert aborts, the exception skips
      // setTransactionSuccessful and every row of this call is rolled back.
      long[] _result = __insertionAdapterOfUnitUserPlay.insertAndReturnIdsArray(play);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePlays(final UnitUserPlay... play) {
    __db.beginTransaction();
    try {
      // The update runs once per entity. An entity whose id matches no row changes nothing and
      // raises no error.
      __updateAdapterOfUnitUserPlay.handleMultiple(play);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePlays(final UnitUserPlay... play) {
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id, and all deletions of one call commit together or not at
      // all.
      __deletionAdapterOfUnitUserPlay.handleMultiple(play);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UnitUserPlay> findUpdatedAfter(final int userId, final String timeStr) {
    // Text comparison: a null timeStr matches no rows.
    final String _sql = "SELECT * FROM unit_user_play where user_id = ? and updateTimeStr > ?";
    // The 2 is the number of ? placeholders. The query object comes from a pool and goes back
    // through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Strings compare character by character, so updateTimeStr values order correctly only if they
    // all share one fixed-width format.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (timeStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeStr);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount sizes the list up front. No matching rows gives an empty list, not null.
      final List<UnitUserPlay> _result = new ArrayList<UnitUserPlay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__readUnitUserPlay(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnitUserPlay findByUserAndUniqueMark(final int userId, final String uniqueMark) {
    // In SQL, uniqueMark = NULL is never true, so a null uniqueMark finds nothing and the method
    // returns null.
    final String _sql = "SELECT * FROM unit_user_play where user_id = ? and uniqueMark = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (uniqueMark == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueMark);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the first row is read; no row gives null.
      return _cursor.moveToFirst() ? __readUnitUserPlay(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByUserAndUniqueMark(final int userId, final String uniqueMark) {
    // Matches the same rows as findByUserAndUniqueMark, so a result above 0 means that method
    // would return a row.
    final String _sql = "SELECT count(*) FROM unit_user_play where user_id = ? and uniqueMark = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (uniqueMark == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueMark);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // count() always yields one row; an empty cursor would read as 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnitUserPlay findByUserAndPlayCode(final int userId, final String playCode) {
    // The query has no ORDER BY, so when several rows share this user and playCode, SQLite decides
    // which one comes first.
    final String _sql = "SELECT * FROM unit_user_play where user_id = ? and playCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (playCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the first row is read; no row gives null.
      return _cursor.moveToFirst() ? __readUnitUserPlay(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the cursor's current row; a NULL text column stays null.
   */
  private UnitUserPlay __readUnitUserPlay(Cursor _cursor) {
    final UnitUserPlay _item = new UnitUserPlay();
    // Columns are looked up by name, so the column order of SELECT * does not matter; a column
    // that is missing makes getColumnIndexOrThrow throw IllegalArgumentException.
    _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
    // user_id is read as an int, the same type the finder methods bind for userId.
    _item.setUserId(_cursor.getInt(_cursor.getColumnIndexOrThrow("user_id")));
    _item.setUniqueMark(_cursor.getString(_cursor.getColumnIndexOrThrow("uniqueMark")));
    _item.setPlayCode(_cursor.getString(_cursor.getColumnIndexOrThrow("playCode")));
    _item.setFinishTimeStr(_cursor.getString(_cursor.getColumnIndexOrThrow("finishTimeStr")));
    _item.setUpdateTimeStr(_cursor.getString(_cursor.getColumnIndexOrThrow("updateTimeStr")));
    return _item;
  }
}
