/*
 * Stores and reads Music rows in the music table through a Room database handle. The constructor
 * builds one insertion adapter and one update adapter, each mapping a Music object's five fields
 * onto statement placeholders. The two write methods run those adapters inside a transaction, so a
 * batch commits together or not at all. The query methods take a pooled RoomSQLiteQuery, bind
 * their arguments, and copy each cursor row into a new Music by column name. They always close the
 * cursor and release the statement in a finally block, and text columns round-trip Java null as
 * SQL NULL.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.MusicDao;
import app.db.entity.Music;

import java.util.ArrayList;
import java.util.List;

public final class MusicDao_Impl implements MusicDao {
  /**
   * Database handle shared by every method here; all transactions and queries run on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertMusic call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMusic;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMusic;

  public MusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusic = new EntityInsertionAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object without an id is not stored with
        // key 0; any other id is inserted as given. OR ABORT makes a constraint conflict throw
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `music`(`id`,`code`,`type`,`filePath`,`updateTimeStr`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Music value) {
        // Placeholder numbers follow the column list in the query: 1 id, 2 code, 3 type, 4
        // filePath, 5 updateTimeStr. Reordering either side breaks the mapping.
        stmt.bindLong(1, value.getId());
        // A null field is bound with bindNull, so the column stores SQL NULL rather than a string.
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateTimeStr());
        }
      }
    };
    this.__updateAdapterOfMusic = new EntityDeletionOrUpdateAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        // The id is written back to itself and also selects the row in WHERE, so an object whose
        // id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `music` SET `id` = ?,`code` = ?,`type` = ?,`filePath` = ?,`updateTimeStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Music value) {
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateTimeStr());
        }
        // Placeholder 6 is the WHERE id and must be the same value as placeholder 1.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long[] insertMusic(final Music... musics) {
    // The transaction wraps the whole batch. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already inserted in this call.
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the musics argument; for example, inserting two new
      // objects into a table whose last id is 6 can give [7, 8].
      long[] _result = __insertionAdapterOfMusic.insertAndReturnIdsArray(musics);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void updateMusic(final Music... musics) {
    __db.beginTransaction();
    try {
      // Each object is updated by its own id; the number of rows changed is not returned to the
      // caller.
      __updateAdapterOfMusic.handleMultiple(musics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Music> getAll() {
    final String _sql = "SELECT * FROM music";
    // Zero arguments are bound. The query object comes from a shared pool and must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      // An empty table gives an empty list, never null.
      final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Music _item;
        _item = new Music();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _item.setUpdateTimeStr(_tmpUpdateTimeStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Music> findByType(final String type) {
    // A null type binds NULL, and type = NULL is never true in SQL, so a null argument always
    // yields an empty list.
    final String _sql = "SELECT * FROM music where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      // Row mapping matches getAll; if a column is added, keep the two in step.
      final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Music _item;
        _item = new Music();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _item.setUpdateTimeStr(_tmpUpdateTimeStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Music findByTypeAndCode(final String type, final String code) {
    // Both conditions must hold. A null for either argument binds NULL, so that argument matches
    // no row.
    final String _sql = "SELECT * FROM music where type = ? and code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final Music _result;
      // Only the first row is read. With several matches and no ORDER BY, which row comes back is
      // up to the database; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Music();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _result.setUpdateTimeStr(_tmpUpdateTimeStr);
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
  public Music findFirstByType(final String type) {
    // limit 1 fetches at most one row. When moveToFirst is false, no row has this type and null is
    // returned.
    final String _sql = "SELECT * FROM music where type = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final Music _result;
      if(_cursor.moveToFirst()) {
        _result = new Music();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _result.setUpdateTimeStr(_tmpUpdateTimeStr);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
