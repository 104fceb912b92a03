/*
 * Saves WordEntity rows in the word table through Room and looks them up by code, by number, by
 * text or all at once. The constructor prepares four reusable statements on the shared
 * RoomDatabase: insert, delete by id, update by id, and delete-all. Every write method wraps its
 * statement in a transaction, so a batch either commits together or is rolled back. Each lookup
 * acquires a pooled RoomSQLiteQuery, resolves column indexes by name, maps rows onto new
 * WordEntity objects, and then closes the cursor and releases the query in finally. The single-row
 * finders return null when nothing matches, while getAll returns an empty list.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.WordDao;
import app.db.entity.WordEntity;

import java.util.ArrayList;
import java.util.List;

public final class WordDao_Impl implements WordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WordEntity> __insertionAdapterOfWordEntity;

  /**
   * Deletion adapter; it binds only the id, so deleteWords removes rows by id whatever the
   * entity's other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<WordEntity> __deletionAdapterOfWordEntity;

  private final EntityDeletionOrUpdateAdapter<WordEntity> __updateAdapterOfWordEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. nullif(?, 0) stores an id of 0 as NULL, so an entity that has not yet been
    // given an id gets one from the database.
    this.__insertionAdapterOfWordEntity = new EntityInsertionAdapter<WordEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `word`(`id`,`word_code`,`word_num`,`word`,`filePath`,`updateTimeStr`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getWordCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWordCode());
        }
        stmt.bindLong(3, value.getWordNum());
        if (value.getWord() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWord());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTimeStr());
        }
      }
    };
    this.__deletionAdapterOfWordEntity = new EntityDeletionOrUpdateAdapter<WordEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `word` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: SET rewrites all six columns and parameter 7 binds the id again for WHERE,
    // so anything changes only if the entity's id is that of a stored row.
    this.__updateAdapterOfWordEntity = new EntityDeletionOrUpdateAdapter<WordEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `word` SET `id` = ?,`word_code` = ?,`word_num` = ?,`word` = ?,`filePath` = ?,`updateTimeStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getWordCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWordCode());
        }
        stmt.bindLong(3, value.getWordNum());
        if (value.getWord() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWord());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTimeStr());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    // Shared DELETE with no WHERE clause, which removes every row; deleteAll reuses it across
    // calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM word";
        return _query;
      }
    };
  }

  @Override
  public long[] insertWords(WordEntity... words) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfWordEntity.insertAndReturnIdsArray(words);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWords(WordEntity... words) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfWordEntity.handleMultiple(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWords(WordEntity... words) {
    __db.beginTransaction();
    try {
      __updateAdapterOfWordEntity.handleMultiple(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired outside the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete fails.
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
  public WordEntity findByWordCode(String wordCode) {
    final String _sql = "SELECT * FROM word where word_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL. Since word_code = NULL is never true in SQL, such a call matches
    // no row and returns null.
    if (wordCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once per query; getColumnIndexOrThrow throws if the table
      // lacks one of these columns, for example after a rename.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWordCode = _cursor.getColumnIndexOrThrow("word_code");
      final int _cursorIndexOfWordNum = _cursor.getColumnIndexOrThrow("word_num");
      final int _cursorIndexOfWord = _cursor.getColumnIndexOrThrow("word");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final WordEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new WordEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setWordCode(_cursor.getString(_cursorIndexOfWordCode));
        _result.setWordNum(_cursor.getInt(_cursorIndexOfWordNum));
        _result.setWord(_cursor.getString(_cursorIndexOfWord));
        _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.setUpdateTimeStr(_cursor.getString(_cursorIndexOfUpdateTimeStr));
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
  public WordEntity findByWordNum(int wordNumber) {
    final String _sql = "SELECT * FROM word where word_num = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordNumber);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWordCode = _cursor.getColumnIndexOrThrow("word_code");
      final int _cursorIndexOfWordNum = _cursor.getColumnIndexOrThrow("word_num");
      final int _cursorIndexOfWord = _cursor.getColumnIndexOrThrow("word");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final WordEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new WordEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setWordCode(_cursor.getString(_cursorIndexOfWordCode));
        _result.setWordNum(_cursor.getInt(_cursorIndexOfWordNum));
        _result.setWord(_cursor.getString(_cursorIndexOfWord));
        _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.setUpdateTimeStr(_cursor.getString(_cursorIndexOfUpdateTimeStr));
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
  public WordEntity findByWord(String word) {
    // Same mapping as findByWordCode, but filtered on the word text; a null argument binds SQL
    // NULL and so finds no row.
    final String _sql = "SELECT * FROM word where word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWordCode = _cursor.getColumnIndexOrThrow("word_code");
      final int _cursorIndexOfWordNum = _cursor.getColumnIndexOrThrow("word_num");
      final int _cursorIndexOfWord = _cursor.getColumnIndexOrThrow("word");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final WordEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new WordEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setWordCode(_cursor.getString(_cursorIndexOfWordCode));
        _result.setWordNum(_cursor.getInt(_cursorIndexOfWordNum));
        _result.setWord(_cursor.getString(_cursorIndexOfWord));
        _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.setUpdateTimeStr(_cursor.getString(_cursorIndexOfUpdateTimeStr));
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
  public List<WordEntity> getAll() {
    final String _sql = "SELECT * FROM word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWordCode = _cursor.getColumnIndexOrThrow("word_code");
      final int _cursorIndexOfWordNum = _cursor.getColumnIndexOrThrow("word_num");
      final int _cursorIndexOfWord = _cursor.getColumnIndexOrThrow("word");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      // Sizes the list to the cursor's row count up front. A fresh cursor sits before the first
      // row, so moveToNext visits each row once, and an empty table gives an empty list rather
      // than null.
      final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordEntity _item;
        _item = new WordEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setWordCode(_cursor.getString(_cursorIndexOfWordCode));
        _item.setWordNum(_cursor.getInt(_cursorIndexOfWordNum));
        _item.setWord(_cursor.getString(_cursorIndexOfWord));
        _item.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _item.setUpdateTimeStr(_cursor.getString(_cursorIndexOfUpdateTimeStr));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
