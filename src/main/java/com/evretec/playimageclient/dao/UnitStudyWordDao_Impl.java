/*
 * Maps UnitStudyWord objects to rows of the unit_study_word table through Room, where some columns
 * use snake case (user_id, study_code) and others camel case. Statement adapters are built once in
 * the constructor; each write wraps one adapter call in a transaction whose success mark precedes
 * endTransaction, so a throwing statement rolls back the batch. Queries bind their arguments, read
 * rows through __readUnitStudyWord or read column 0 directly for the word list and the count, and
 * close the cursor and release the statement in finally.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UnitStudyWordDao;
import app.db.entity.UnitStudyWord;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access object for the unit_study_word table. Each write runs in its own transaction.
 */
public final class UnitStudyWordDao_Impl implements UnitStudyWordDao {
  /**
   * The one database that all adapters, shared statements and queries in this class run against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnitStudyWord> __insertionAdapterOfUnitStudyWord;

  private final EntityDeletionOrUpdateAdapter<UnitStudyWord> __deletionAdapterOfUnitStudyWord;

  private final EntityDeletionOrUpdateAdapter<UnitStudyWord> __updateAdapterOfUnitStudyWord;

  /**
   * Compiled once and reused; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitStudyWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a conflict on an existing id throw, which rolls back the whole insertWords
    // batch.
    this.__insertionAdapterOfUnitStudyWord = new EntityInsertionAdapter<UnitStudyWord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so SQLite picks the row id.
        return "INSERT OR ABORT INTO `unit_study_word`(`id`,`user_id`,`uniqueMark`,`study_code`,`word`,`type`,`updateTimeStr`,`studyTimeStr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitStudyWord value) {
        // Position order must follow the column list: getUserId feeds user_id and getStudyCode
        // feeds study_code.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getUniqueMark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueMark());
        }
        if (value.getStudyCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudyCode());
        }
        if (value.getWord() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWord());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdateTimeStr());
        }
        if (value.getStudyTimeStr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStudyTimeStr());
        }
      }
    };
    // Matches on id alone; the other fields of each word are ignored.
    this.__deletionAdapterOfUnitStudyWord = new EntityDeletionOrUpdateAdapter<UnitStudyWord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unit_study_word` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitStudyWord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Every column is rewritten from the object, with rows matched by id; an id that matches no
    // row changes nothing.
    this.__updateAdapterOfUnitStudyWord = new EntityDeletionOrUpdateAdapter<UnitStudyWord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `unit_study_word` SET `id` = ?,`user_id` = ?,`uniqueMark` = ?,`study_code` = ?,`word` = ?,`type` = ?,`updateTimeStr` = ?,`studyTimeStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitStudyWord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getUniqueMark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueMark());
        }
        if (value.getStudyCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStudyCode());
        }
        if (value.getWord() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWord());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdateTimeStr());
        }
        if (value.getStudyTimeStr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStudyTimeStr());
        }
        // Position 9 feeds the WHERE clause and carries the same id as position 1.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unit_study_word";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the table for all users at once.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long[] insertWords(final UnitStudyWord... words) {
    __db.beginTransaction();
    try {
      // One row id per argument, in argument order; an id of 0 gets a new id from SQLite.
      long[] _result = __insertionAdapterOfUnitStudyWord.insertAndReturnIdsArray(words);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWords(final UnitStudyWord... words) {
    __db.beginTransaction();
    try {
      // One update per element inside a single transaction.
      __updateAdapterOfUnitStudyWord.handleMultiple(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWords(final UnitStudyWord... words) {
    __db.beginTransaction();
    try {
      // One delete per element, matched by id.
      __deletionAdapterOfUnitStudyWord.handleMultiple(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UnitStudyWord> findUpdatedAfter(final int userId, final String timeStr) {
    // Text comparison: a null timeStr matches no rows.
    final String _sql = "SELECT * FROM unit_study_word where user_id = ? and updateTimeStr > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (timeStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeStr);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<UnitStudyWord> _result = new ArrayList<UnitStudyWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__readUnitStudyWord(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findDistinctWords(final int userId, final String uniqueMark, final String type) {
    // Example: for user 3 with words apple, apple, pear and NULL under matching mark and type, the
    // list is apple, pear and null, since DISTINCT keeps one NULL; a null uniqueMark or type
    // matches nothing.
    final String _sql = "SELECT distinct word FROM unit_study_word where user_id = ? and uniqueMark = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (uniqueMark == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueMark);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Column 0 is the only column of this select, the word itself; a NULL word arrives as
        // null.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UnitStudyWord findByUserAndStudyCode(final int userId, final String studyCode) {
    // If several rows share user and study code, only the first one found is returned.
    final String _sql = "SELECT * FROM unit_study_word where user_id = ? and study_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (studyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studyCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the first row is read; no row gives null.
      return _cursor.moveToFirst() ? __readUnitStudyWord(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countDistinctWords(final int userId) {
    // Runs across all uniqueMark and type values of the user; count ignores NULL, so the example
    // rows apple, apple, pear and NULL count as 2, and a user with no rows gives 0.
    final String _sql = "SELECT count(distinct word) FROM unit_study_word where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // count() always yields one row; an empty cursor would read as 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the cursor's current row; a NULL text column stays null.
   */
  private UnitStudyWord __readUnitStudyWord(Cursor _cursor) {
    final UnitStudyWord _item = new UnitStudyWord();
    // Columns are found by name, so the column order of SELECT * does not matter;
    // getColumnIndexOrThrow throws if a column is absent.
    _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
    _item.setUserId(_cursor.getInt(_cursor.getColumnIndexOrThrow("user_id")));
    _item.setUniqueMark(_cursor.getString(_cursor.getColumnIndexOrThrow("uniqueMark")));
    _item.setStudyCode(_cursor.getString(_cursor.getColumnIndexOrThrow("study_code")));
    _item.setWord(_cursor.getString(_cursor.getColumnIndexOrThrow("word")));
    _item.setType(_cursor.getString(_cursor.getColumnIndexOrThrow("type")));
    _item.setUpdateTimeStr(_cursor.getString(_cursor.getColumnIndexOrThrow("updateTimeStr")));
    _item.setStudyTimeStr(_cursor.getString(_cursor.getColumnIndexOrThrow("studyTimeStr")));
    return _item;
  }
}
