/*
 * Reads and writes PathActionItem rows in the path_action_item table through a Room database
 * handle. The constructor builds an insertion adapter, a deletion adapter and an update adapter
 * that map an item's nine fields onto statement placeholders. Each write method runs one of these
 * adapters inside a transaction, so a batch commits or rolls back as a whole. The read methods
 * bind long arguments to a pooled RoomSQLiteQuery and copy each cursor row into a new
 * PathActionItem, or into a single value for the distinct queries. They always close the cursor
 * and release the statement in a finally block, and the id column is the key for both delete and
 * update.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.PathActionItemDao;
import app.db.entity.PathActionItem;

import java.util.ArrayList;
import java.util.List;

public final class PathActionItemDao_Impl implements PathActionItemDao {
  /**
   * Shared by all methods; every transaction and query in this class runs on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPathActionItem;

  /**
   * Matches rows by id only, so the other fields of the passed objects do not affect which rows
   * are deleted.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPathActionItem;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPathActionItem;

  public PathActionItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPathActionItem = new EntityInsertionAdapter<PathActionItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) inserts an id of 0 as NULL rather than 0; any nonzero id is kept. OR ABORT
        // makes a constraint conflict throw. `index` is backquoted because INDEX is an SQL
        // keyword.
        return "INSERT OR ABORT INTO `path_action_item`(`id`,`pathId`,`unitId`,`itemType`,`filePath`,`index`,`length`,`word`,`word_num`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PathActionItem value) {
        // Placeholders 1 to 9 follow the column list: id, pathId, unitId, itemType, filePath,
        // index, length, word, word_num. The numeric fields are always bound as numbers and so
        // never store NULL; only itemType, filePath and word can be NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPathId());
        stmt.bindLong(3, value.getUnitId());
        if (value.getItemType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemType());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        stmt.bindLong(6, value.getIndex());
        stmt.bindLong(7, value.getLength());
        if (value.getWord() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWord());
        }
        stmt.bindLong(9, value.getWordNum());
      }
    };
    this.__deletionAdapterOfPathActionItem = new EntityDeletionOrUpdateAdapter<PathActionItem>(__db) {
      @Override
      public String createQuery() {
        // An item whose id matches no row is skipped without error.
        return "DELETE FROM `path_action_item` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PathActionItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPathActionItem = new EntityDeletionOrUpdateAdapter<PathActionItem>(__db) {
      @Override
      public String createQuery() {
        // id is set to itself and also used in WHERE, so this update cannot move a row to a new
        // id. Objects with unmatched ids change nothing.
        return "UPDATE OR ABORT `path_action_item` SET `id` = ?,`pathId` = ?,`unitId` = ?,`itemType` = ?,`filePath` = ?,`index` = ?,`length` = ?,`word` = ?,`word_num` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PathActionItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPathId());
        stmt.bindLong(3, value.getUnitId());
        if (value.getItemType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemType());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        stmt.bindLong(6, value.getIndex());
        stmt.bindLong(7, value.getLength());
        if (value.getWord() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWord());
        }
        stmt.bindLong(9, value.getWordNum());
        // Placeholder 10 is the WHERE id and must equal placeholder 1.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public long[] insertPathActionItems(final PathActionItem... pathActionItem) {
    // If any insert in the batch throws, the transaction is not marked successful, and
    // endTransaction rolls back the rows already added in this call.
    __db.beginTransaction();
    try {
      // Ids come back in the order of the argument array.
      long[] _result = __insertionAdapterOfPathActionItem.insertAndReturnIdsArray(pathActionItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertPathActionItem(final PathActionItem pathActionItem) {
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the single inserted row.
      long _result = __insertionAdapterOfPathActionItem.insertAndReturnId(pathActionItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePathActionItems(final PathActionItem... pathActionItem) {
    __db.beginTransaction();
    try {
      // Every item is deleted by id within one transaction; the count of deleted rows is not
      // reported.
      __deletionAdapterOfPathActionItem.handleMultiple(pathActionItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePathActionItems(final PathActionItem... pathActionItem) {
    __db.beginTransaction();
    try {
      // All updates in the array commit together, or roll back together if one throws.
      __updateAdapterOfPathActionItem.handleMultiple(pathActionItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PathActionItem> getAll() {
    final String _sql = "SELECT * FROM path_action_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPathId = _cursor.getColumnIndexOrThrow("pathId");
      final int _cursorIndexOfUnitId = _cursor.getColumnIndexOrThrow("unitId");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("length");
      final int _cursorIndexOfWord = _cursor.getColumnIndexOrThrow("word");
      final int _cursorIndexOfWordNum = _cursor.getColumnIndexOrThrow("word_num");
      // An empty table yields an empty list. The list capacity is sized from the cursor's row
      // count.
      final List<PathActionItem> _result = new ArrayList<PathActionItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PathActionItem _item;
        _item = new PathActionItem();
        final long _tmpId;
        // id, pathId and unitId are read as longs, and index, length and word_num as ints,
        // matching the setter types.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpPathId;
        _tmpPathId = _cursor.getLong(_cursorIndexOfPathId);
        _item.setPathId(_tmpPathId);
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        _item.setUnitId(_tmpUnitId);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final int _tmpWordNum;
        _tmpWordNum = _cursor.getInt(_cursorIndexOfWordNum);
        _item.setWordNum(_tmpWordNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PathActionItem> findByPathAndUnit(final long unitId, final long pathId) {
    // Rows come back sorted by `index` in ascending order. The backquotes are required because
    // INDEX is an SQL keyword.
    final String _sql = "SELECT * FROM path_action_item where pathId = ? and unitId = ? order by `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The method takes unitId first, but the SQL names pathId first, so pathId goes to placeholder
    // 1 and unitId to placeholder 2. For example, findByPathAndUnit(4, 9) runs with pathId = 9 and
    // unitId = 4.
    _statement.bindLong(_argIndex, pathId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPathId = _cursor.getColumnIndexOrThrow("pathId");
      final int _cursorIndexOfUnitId = _cursor.getColumnIndexOrThrow("unitId");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("length");
      final int _cursorIndexOfWord = _cursor.getColumnIndexOrThrow("word");
      final int _cursorIndexOfWordNum = _cursor.getColumnIndexOrThrow("word_num");
      // Returns an empty list when no row matches both ids.
      final List<PathActionItem> _result = new ArrayList<PathActionItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PathActionItem _item;
        _item = new PathActionItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpPathId;
        _tmpPathId = _cursor.getLong(_cursorIndexOfPathId);
        _item.setPathId(_tmpPathId);
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        _item.setUnitId(_tmpUnitId);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final int _tmpWordNum;
        _tmpWordNum = _cursor.getInt(_cursorIndexOfWordNum);
        _item.setWordNum(_tmpWordNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PathActionItem> findByUnitId(final long unitId) {
    // There is no ORDER BY here, so row order is whatever the database returns, unlike
    // findByPathAndUnit.
    final String _sql = "SELECT * FROM path_action_item where unitId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPathId = _cursor.getColumnIndexOrThrow("pathId");
      final int _cursorIndexOfUnitId = _cursor.getColumnIndexOrThrow("unitId");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("length");
      final int _cursorIndexOfWord = _cursor.getColumnIndexOrThrow("word");
      final int _cursorIndexOfWordNum = _cursor.getColumnIndexOrThrow("word_num");
      final List<PathActionItem> _result = new ArrayList<PathActionItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PathActionItem _item;
        _item = new PathActionItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpPathId;
        _tmpPathId = _cursor.getLong(_cursorIndexOfPathId);
        _item.setPathId(_tmpPathId);
        final long _tmpUnitId;
        _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        _item.setUnitId(_tmpUnitId);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final int _tmpWordNum;
        _tmpWordNum = _cursor.getInt(_cursorIndexOfWordNum);
        _item.setWordNum(_tmpWordNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> findDistinctWordNums(final long unitId) {
    // Only rows whose itemType is exactly 'WORD' count. distinct collapses repeats: word_num
    // values 3, 3, 5 give [3, 5], in no guaranteed order.
    final String _sql = "SELECT distinct word_num FROM path_action_item where unitId = ? and itemType = 'WORD'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The cursor holds only the word_num column, so values are read from position 0.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL word_num is kept as a null entry in the list rather than being turned into a
        // number.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findDistinctWords(final long unitId) {
    // Uses the same unit and 'WORD' filter as findDistinctWordNums, but over the word column. Each
    // different word appears once.
    final String _sql = "SELECT distinct word FROM path_action_item where unitId = ? and itemType = 'WORD'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is word, the only selected column; a NULL word becomes a null entry in the
        // list.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
