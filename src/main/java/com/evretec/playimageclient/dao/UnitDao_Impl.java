/*
 * Stores, updates, deletes and reads Unit records in a SQLite table through Room, mapping each
 * record's eighteen fields to columns of the same names. The constructor builds four reusable
 * statement holders over the one RoomDatabase, and every method goes through that shared database.
 * The write methods run one of these holders inside a transaction: they begin, do the work, mark
 * success, then end in a finally block, so a failure rolls the whole batch back. The read methods
 * bind their arguments to a pooled query, walk the returned cursor, and copy each row into a new
 * Unit one column at a time. Each cursor and pooled statement is handed back in a finally block.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UnitDao;
import app.db.entity.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UnitDao by holding prepared SQL and mapping rows by hand; all state lives in the
 * final fields set by the constructor, so an instance can serve repeated calls without rebuilding
 * statements.
 */
public final class UnitDao_Impl implements UnitDao {
  /**
   * The database every statement, query and transaction in this class runs against; the adapters
   * below are built on this same instance, so their writes join the transactions opened here.
   */
  private final RoomDatabase __db;

  /**
   * Writes new rows for insertUnits; its SQL and bind order must list the same eighteen columns in
   * the same sequence, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUnit;

  /**
   * Removes rows by primary key for deleteUnits; only the id of each passed Unit is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUnit;

  /**
   * Rewrites every column of an existing row for updateUnits, locating the row by the Unit's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUnit;

  /**
   * Holds the reusable table-wide delete; deleteAll borrows its compiled statement with acquire
   * and must hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds all four statement holders up front against the given database; each createQuery string
   * is supplied here, and the binding callbacks fill placeholders from a Unit when a write runs.
   */
  public UnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnit = new EntityInsertionAdapter<Unit>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so an id of 0 is stored as NULL rather
        // than 0; for an integer primary key SQLite then assigns the next row id. For example, id
        // 0 gives nullif(0, 0) = NULL, while id 42 stays 42. OR ABORT makes a constraint violation
        // fail the statement with an exception.
        return "INSERT OR ABORT INTO `unit`(`id`,`user_id`,`unique_mark`,`width`,`height`,`name`,`picturePath`,`showPicturePath`,`type`,`updateTimeStr`,`packageCode`,`levelCode`,`categoryCode`,`index`,`BGMFilePath`,`beginGifFilePath`,`batchNo`,`score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Unit value) {
        // Placeholder numbers follow the column list in the INSERT: 1 is id, 2 is user_id, and so
        // on up to 18 for score; inserting or moving a column means renumbering every later bind.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Each nullable string field is tested first, because a null must be bound with bindNull;
        // otherwise bindString gets the value as-is.
        if (value.getUniqueMark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueMark());
        }
        // Width and height are bound as doubles from the Unit's values, and the read methods below
        // take them back with getFloat, so values round-trip at float precision.
        stmt.bindDouble(4, value.getWidth());
        stmt.bindDouble(5, value.getHeight());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getPicturePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPicturePath());
        }
        if (value.getShowPicturePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShowPicturePath());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdateTimeStr());
        }
        if (value.getPackageCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPackageCode());
        }
        if (value.getLevelCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLevelCode());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryCode());
        }
        // The index is a whole number bound with bindLong into the index column, the same column
        // findByCategoryCode sorts on and findByCategoryAndIndex matches.
        stmt.bindLong(14, value.getIndex());
        if (value.getBGMFilePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBGMFilePath());
        }
        if (value.getBeginGifFilePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBeginGifFilePath());
        }
        if (value.getBatchNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBatchNo());
        }
        // Score is the last of the eighteen placeholders; it is written as a double and read back
        // as a float, like width and height.
        stmt.bindDouble(18, value.getScore());
      }
    };
    // Deletes match only on id, so two Unit objects with the same id but different fields delete
    // the same row, and a Unit whose id matches no row deletes nothing.
    this.__deletionAdapterOfUnit = new EntityDeletionOrUpdateAdapter<Unit>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unit` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Unit value) {
        // The single placeholder is the WHERE id, taken from the Unit being removed.
        stmt.bindLong(1, value.getId());
      }
    };
    // Updates overwrite all eighteen columns of the row whose id matches; a Unit with an id not in
    // the table changes no row and raises no error.
    this.__updateAdapterOfUnit = new EntityDeletionOrUpdateAdapter<Unit>(__db) {
      @Override
      public String createQuery() {
        // There are nineteen placeholders: eighteen for the SET list and a last one for the WHERE
        // clause. OR ABORT turns a constraint violation, such as a clash on a unique column, into
        // an exception for that statement.
        return "UPDATE OR ABORT `unit` SET `id` = ?,`user_id` = ?,`unique_mark` = ?,`width` = ?,`height` = ?,`name` = ?,`picturePath` = ?,`showPicturePath` = ?,`type` = ?,`updateTimeStr` = ?,`packageCode` = ?,`levelCode` = ?,`categoryCode` = ?,`index` = ?,`BGMFilePath` = ?,`beginGifFilePath` = ?,`batchNo` = ?,`score` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Unit value) {
        // The SET list writes id back as well; because the same getId value is bound to the WHERE
        // clause, the key is rewritten with its own value and does not move.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getUniqueMark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueMark());
        }
        stmt.bindDouble(4, value.getWidth());
        stmt.bindDouble(5, value.getHeight());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getPicturePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPicturePath());
        }
        if (value.getShowPicturePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShowPicturePath());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdateTimeStr());
        }
        if (value.getPackageCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPackageCode());
        }
        if (value.getLevelCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLevelCode());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryCode());
        }
        stmt.bindLong(14, value.getIndex());
        if (value.getBGMFilePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBGMFilePath());
        }
        if (value.getBeginGifFilePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBeginGifFilePath());
        }
        if (value.getBatchNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBatchNo());
        }
        stmt.bindDouble(18, value.getScore());
        // Placeholder 19 is the WHERE id, bound from the same Unit, which picks the row that the
        // first eighteen values replace.
        stmt.bindLong(19, value.getId());
      }
    };
    // Shared statement for emptying the table; it is compiled once and reused across deleteAll
    // calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and no placeholders, so every row in the table is removed.
        String _query = "DELETE FROM unit";
        return _query;
      }
    };
  }

  /**
   * Empties the whole table inside a transaction, so the delete is committed only when it
   * completes.
   */
  @Override
  public void deleteAll() {
    // Borrows the shared compiled statement; it must be returned by release in the finally block
    // so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the delete; the row count it returns is dropped, so callers cannot tell how many rows
      // were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction commits only if setTransactionSuccessful was reached; if the delete
      // threw, the table is left as it was.
      __db.endTransaction();
      // Released after the transaction ends, in the finally block, so the statement goes back for
      // reuse even when the delete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every Unit whose user_id equals the argument, in whatever order SQLite yields them,
   * since the query has no ORDER BY; with no match the list is empty, never null.
   */
  @Override
  public List<Unit> findByUser(int userId) {
    // The query names the table Unit while the writes use `unit`; SQLite table names are
    // case-insensitive, so both refer to the same table.
    final String _sql = "SELECT * FROM Unit WHERE user_id = ?";
    // Takes a pooled query object sized for one argument; it is returned to the pool by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Runs the query outside any transaction opened here and returns a cursor that must be closed,
    // which the finally block does.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, and each row reads by
      // position; getColumnIndexOrThrow throws if a column is missing from the result, so renaming
      // a column breaks every read method at once.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUniqueMark = _cursor.getColumnIndexOrThrow("unique_mark");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picturePath");
      final int _cursorIndexOfShowPicturePath = _cursor.getColumnIndexOrThrow("showPicturePath");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfPackageCode = _cursor.getColumnIndexOrThrow("packageCode");
      final int _cursorIndexOfLevelCode = _cursor.getColumnIndexOrThrow("levelCode");
      final int _cursorIndexOfCategoryCode = _cursor.getColumnIndexOrThrow("categoryCode");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfBGMFilePath = _cursor.getColumnIndexOrThrow("BGMFilePath");
      final int _cursorIndexOfBeginGifFilePath = _cursor.getColumnIndexOrThrow("beginGifFilePath");
      final int _cursorIndexOfBatchNo = _cursor.getColumnIndexOrThrow("batchNo");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      // The list is presized to the cursor's row count, so it does not need to grow while rows are
      // added.
      final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
      // Each step of the loop builds one fresh Unit from the current row, so the returned objects
      // share no state with each other.
      while(_cursor.moveToNext()) {
        final Unit _item;
        _item = new Unit();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUserId;
        // user_id is read as an int, matching the int argument this method filters on, while id is
        // read as a long.
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUniqueMark;
        // getString returns null for a NULL column, so optional string fields such as the unique
        // mark come back null, as the insert binder stored them.
        _tmpUniqueMark = _cursor.getString(_cursorIndexOfUniqueMark);
        _item.setUniqueMark(_tmpUniqueMark);
        final float _tmpWidth;
        // Width and height are read with getFloat and passed to the setters at float precision.
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPicturePath;
        _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        _item.setPicturePath(_tmpPicturePath);
        final String _tmpShowPicturePath;
        _tmpShowPicturePath = _cursor.getString(_cursorIndexOfShowPicturePath);
        _item.setShowPicturePath(_tmpShowPicturePath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _item.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpPackageCode;
        _tmpPackageCode = _cursor.getString(_cursorIndexOfPackageCode);
        _item.setPackageCode(_tmpPackageCode);
        final String _tmpLevelCode;
        _tmpLevelCode = _cursor.getString(_cursorIndexOfLevelCode);
        _item.setLevelCode(_tmpLevelCode);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.setCategoryCode(_tmpCategoryCode);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpBGMFilePath;
        _tmpBGMFilePath = _cursor.getString(_cursorIndexOfBGMFilePath);
        _item.setBGMFilePath(_tmpBGMFilePath);
        final String _tmpBeginGifFilePath;
        _tmpBeginGifFilePath = _cursor.getString(_cursorIndexOfBeginGifFilePath);
        _item.setBeginGifFilePath(_tmpBeginGifFilePath);
        final String _tmpBatchNo;
        _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        _item.setBatchNo(_tmpBatchNo);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        _result.add(_item);
      }
      // The result is complete only after the loop has read every row; the cursor is closed
      // afterwards in finally.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping a row throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one Unit by primary key and returns it, or null when no row has that id.
   */
  @Override
  public Unit findById(long id) {
    // Matches the id column against the bound long, using the same key that the update and delete
    // adapters target.
    final String _sql = "SELECT * FROM Unit where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUniqueMark = _cursor.getColumnIndexOrThrow("unique_mark");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picturePath");
      final int _cursorIndexOfShowPicturePath = _cursor.getColumnIndexOrThrow("showPicturePath");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfPackageCode = _cursor.getColumnIndexOrThrow("packageCode");
      final int _cursorIndexOfLevelCode = _cursor.getColumnIndexOrThrow("levelCode");
      final int _cursorIndexOfCategoryCode = _cursor.getColumnIndexOrThrow("categoryCode");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfBGMFilePath = _cursor.getColumnIndexOrThrow("BGMFilePath");
      final int _cursorIndexOfBeginGifFilePath = _cursor.getColumnIndexOrThrow("beginGifFilePath");
      final int _cursorIndexOfBatchNo = _cursor.getColumnIndexOrThrow("batchNo");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final Unit _result;
      // Only the first row is mapped; the other finders that return one Unit read only the first
      // row too, and any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Unit();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpUniqueMark;
        _tmpUniqueMark = _cursor.getString(_cursorIndexOfUniqueMark);
        _result.setUniqueMark(_tmpUniqueMark);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPicturePath;
        _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        _result.setPicturePath(_tmpPicturePath);
        final String _tmpShowPicturePath;
        _tmpShowPicturePath = _cursor.getString(_cursorIndexOfShowPicturePath);
        _result.setShowPicturePath(_tmpShowPicturePath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _result.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpPackageCode;
        _tmpPackageCode = _cursor.getString(_cursorIndexOfPackageCode);
        _result.setPackageCode(_tmpPackageCode);
        final String _tmpLevelCode;
        _tmpLevelCode = _cursor.getString(_cursorIndexOfLevelCode);
        _result.setLevelCode(_tmpLevelCode);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _result.setCategoryCode(_tmpCategoryCode);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        final String _tmpBGMFilePath;
        _tmpBGMFilePath = _cursor.getString(_cursorIndexOfBGMFilePath);
        _result.setBGMFilePath(_tmpBGMFilePath);
        final String _tmpBeginGifFilePath;
        _tmpBeginGifFilePath = _cursor.getString(_cursorIndexOfBeginGifFilePath);
        _result.setBeginGifFilePath(_tmpBeginGifFilePath);
        final String _tmpBatchNo;
        _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        _result.setBatchNo(_tmpBatchNo);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
      } else {
        // An empty cursor makes the method return null instead of throwing, so callers must check
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies every given Unit as a full-row update in a single transaction, so either all updates
   * commit or none do.
   */
  @Override
  public void updateUnits(Unit... unit) {
    __db.beginTransaction();
    try {
      // Runs the update statement once per element, in array order; the count of changed rows is
      // not returned to the caller.
      __updateAdapterOfUnit.handleMultiple(unit);
      // Reached only if every update ran without an exception; an OR ABORT failure on any element
      // skips this, and the transaction ends without committing.
      __db.setTransactionSuccessful();
    } finally {
      // Ending here commits the batch if it was marked successful and otherwise rolls back the
      // updates that already ran in this call.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given Unit by its id inside one transaction, so a failure part way through leaves
   * all rows in place.
   */
  @Override
  public void deleteUnits(Unit... users) {
    __db.beginTransaction();
    try {
      // Runs the delete once per element; elements whose id matches no row are skipped silently.
      __deletionAdapterOfUnit.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns all Units with the given category code sorted by their index column, ascending; with
   * no match the list is empty.
   */
  @Override
  public List<Unit> findByCategoryCode(String categoryCode) {
    // index is wrapped in backticks because INDEX is an SQL keyword; left unquoted, the ORDER BY
    // would fail to parse.
    final String _sql = "SELECT * FROM Unit WHERE categoryCode = ? order by `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as NULL, and in SQL a comparison with = NULL is never true, so a null
    // argument returns an empty list rather than rows whose code is NULL.
    if (categoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUniqueMark = _cursor.getColumnIndexOrThrow("unique_mark");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picturePath");
      final int _cursorIndexOfShowPicturePath = _cursor.getColumnIndexOrThrow("showPicturePath");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfPackageCode = _cursor.getColumnIndexOrThrow("packageCode");
      final int _cursorIndexOfLevelCode = _cursor.getColumnIndexOrThrow("levelCode");
      final int _cursorIndexOfCategoryCode = _cursor.getColumnIndexOrThrow("categoryCode");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfBGMFilePath = _cursor.getColumnIndexOrThrow("BGMFilePath");
      final int _cursorIndexOfBeginGifFilePath = _cursor.getColumnIndexOrThrow("beginGifFilePath");
      final int _cursorIndexOfBatchNo = _cursor.getColumnIndexOrThrow("batchNo");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      // Rows arrive already sorted by the ORDER BY, and appending them in cursor order keeps that
      // sort in the returned list.
      final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Unit _item;
        _item = new Unit();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUniqueMark;
        _tmpUniqueMark = _cursor.getString(_cursorIndexOfUniqueMark);
        _item.setUniqueMark(_tmpUniqueMark);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPicturePath;
        _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        _item.setPicturePath(_tmpPicturePath);
        final String _tmpShowPicturePath;
        _tmpShowPicturePath = _cursor.getString(_cursorIndexOfShowPicturePath);
        _item.setShowPicturePath(_tmpShowPicturePath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _item.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpPackageCode;
        _tmpPackageCode = _cursor.getString(_cursorIndexOfPackageCode);
        _item.setPackageCode(_tmpPackageCode);
        final String _tmpLevelCode;
        _tmpLevelCode = _cursor.getString(_cursorIndexOfLevelCode);
        _item.setLevelCode(_tmpLevelCode);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.setCategoryCode(_tmpCategoryCode);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpBGMFilePath;
        _tmpBGMFilePath = _cursor.getString(_cursorIndexOfBGMFilePath);
        _item.setBGMFilePath(_tmpBGMFilePath);
        final String _tmpBeginGifFilePath;
        _tmpBeginGifFilePath = _cursor.getString(_cursorIndexOfBeginGifFilePath);
        _item.setBeginGifFilePath(_tmpBeginGifFilePath);
        final String _tmpBatchNo;
        _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        _item.setBatchNo(_tmpBatchNo);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all Units with the given level code; there is no ORDER BY, so the list order is
   * whatever SQLite produces.
   */
  @Override
  public List<Unit> findByLevelCode(String levelCode) {
    // A single equality filter on levelCode, which the insert binder fills at placeholder 12.
    final String _sql = "SELECT * FROM Unit where levelCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the category finder, a null code binds NULL, and = NULL matches no row, so the result
    // is an empty list.
    if (levelCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, levelCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUniqueMark = _cursor.getColumnIndexOrThrow("unique_mark");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picturePath");
      final int _cursorIndexOfShowPicturePath = _cursor.getColumnIndexOrThrow("showPicturePath");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfPackageCode = _cursor.getColumnIndexOrThrow("packageCode");
      final int _cursorIndexOfLevelCode = _cursor.getColumnIndexOrThrow("levelCode");
      final int _cursorIndexOfCategoryCode = _cursor.getColumnIndexOrThrow("categoryCode");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfBGMFilePath = _cursor.getColumnIndexOrThrow("BGMFilePath");
      final int _cursorIndexOfBeginGifFilePath = _cursor.getColumnIndexOrThrow("beginGifFilePath");
      final int _cursorIndexOfBatchNo = _cursor.getColumnIndexOrThrow("batchNo");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Unit _item;
        _item = new Unit();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUniqueMark;
        _tmpUniqueMark = _cursor.getString(_cursorIndexOfUniqueMark);
        _item.setUniqueMark(_tmpUniqueMark);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPicturePath;
        _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        _item.setPicturePath(_tmpPicturePath);
        final String _tmpShowPicturePath;
        _tmpShowPicturePath = _cursor.getString(_cursorIndexOfShowPicturePath);
        _item.setShowPicturePath(_tmpShowPicturePath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _item.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpPackageCode;
        _tmpPackageCode = _cursor.getString(_cursorIndexOfPackageCode);
        _item.setPackageCode(_tmpPackageCode);
        final String _tmpLevelCode;
        _tmpLevelCode = _cursor.getString(_cursorIndexOfLevelCode);
        _item.setLevelCode(_tmpLevelCode);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.setCategoryCode(_tmpCategoryCode);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpBGMFilePath;
        _tmpBGMFilePath = _cursor.getString(_cursorIndexOfBGMFilePath);
        _item.setBGMFilePath(_tmpBGMFilePath);
        final String _tmpBeginGifFilePath;
        _tmpBeginGifFilePath = _cursor.getString(_cursorIndexOfBeginGifFilePath);
        _item.setBeginGifFilePath(_tmpBeginGifFilePath);
        final String _tmpBatchNo;
        _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        _item.setBatchNo(_tmpBatchNo);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row of the table into a new list; an empty table gives an empty list.
   */
  @Override
  public List<Unit> getAll() {
    final String _sql = "SELECT * FROM Unit";
    // The pooled query is acquired with zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUniqueMark = _cursor.getColumnIndexOrThrow("unique_mark");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picturePath");
      final int _cursorIndexOfShowPicturePath = _cursor.getColumnIndexOrThrow("showPicturePath");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfPackageCode = _cursor.getColumnIndexOrThrow("packageCode");
      final int _cursorIndexOfLevelCode = _cursor.getColumnIndexOrThrow("levelCode");
      final int _cursorIndexOfCategoryCode = _cursor.getColumnIndexOrThrow("categoryCode");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfBGMFilePath = _cursor.getColumnIndexOrThrow("BGMFilePath");
      final int _cursorIndexOfBeginGifFilePath = _cursor.getColumnIndexOrThrow("beginGifFilePath");
      final int _cursorIndexOfBatchNo = _cursor.getColumnIndexOrThrow("batchNo");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Unit _item;
        _item = new Unit();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUniqueMark;
        _tmpUniqueMark = _cursor.getString(_cursorIndexOfUniqueMark);
        _item.setUniqueMark(_tmpUniqueMark);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPicturePath;
        _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        _item.setPicturePath(_tmpPicturePath);
        final String _tmpShowPicturePath;
        _tmpShowPicturePath = _cursor.getString(_cursorIndexOfShowPicturePath);
        _item.setShowPicturePath(_tmpShowPicturePath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _item.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpPackageCode;
        _tmpPackageCode = _cursor.getString(_cursorIndexOfPackageCode);
        _item.setPackageCode(_tmpPackageCode);
        final String _tmpLevelCode;
        _tmpLevelCode = _cursor.getString(_cursorIndexOfLevelCode);
        _item.setLevelCode(_tmpLevelCode);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.setCategoryCode(_tmpCategoryCode);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpBGMFilePath;
        _tmpBGMFilePath = _cursor.getString(_cursorIndexOfBGMFilePath);
        _item.setBGMFilePath(_tmpBGMFilePath);
        final String _tmpBeginGifFilePath;
        _tmpBeginGifFilePath = _cursor.getString(_cursorIndexOfBeginGifFilePath);
        _item.setBeginGifFilePath(_tmpBeginGifFilePath);
        final String _tmpBatchNo;
        _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        _item.setBatchNo(_tmpBatchNo);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts the given Units in one transaction and returns the new row ids in the same order as
   * the arguments, so element i of the result belongs to units[i].
   */
  @Override
  public long[] insertUnits(Unit... units) {
    __db.beginTransaction();
    try {
      // Each Unit whose id is 0 gets a database-chosen id through the nullif in the INSERT; the
      // ids are returned in the array, not written back into the Unit objects by any code shown
      // here.
      long[] _result = __insertionAdapterOfUnit.insertAndReturnIdsArray(units);
      // Marking success after all inserts means an OR ABORT failure on any element rolls back
      // every row inserted earlier in this call.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Finds the Unit at a given position within a category, or null if none; if several rows share
   * that code and index, only the first one read is returned.
   */
  @Override
  public Unit findByCategoryAndIndex(String categoryCode, int index) {
    // Both conditions must hold; `index` is quoted in backticks for the same keyword reason as in
    // the ordered category query.
    final String _sql = "SELECT * FROM Unit where categoryCode = ? and `index` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryCode);
    }
    // The second placeholder is bound explicitly after the string, so the two bind positions
    // follow the order of the ? marks in the SQL.
    _argIndex = 2;
    // The int position is widened to a long for binding; for example, index 3 matches only rows
    // whose index column holds 3.
    _statement.bindLong(_argIndex, index);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUniqueMark = _cursor.getColumnIndexOrThrow("unique_mark");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picturePath");
      final int _cursorIndexOfShowPicturePath = _cursor.getColumnIndexOrThrow("showPicturePath");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfPackageCode = _cursor.getColumnIndexOrThrow("packageCode");
      final int _cursorIndexOfLevelCode = _cursor.getColumnIndexOrThrow("levelCode");
      final int _cursorIndexOfCategoryCode = _cursor.getColumnIndexOrThrow("categoryCode");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfBGMFilePath = _cursor.getColumnIndexOrThrow("BGMFilePath");
      final int _cursorIndexOfBeginGifFilePath = _cursor.getColumnIndexOrThrow("beginGifFilePath");
      final int _cursorIndexOfBatchNo = _cursor.getColumnIndexOrThrow("batchNo");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final Unit _result;
      // The single-row pattern is reused: a match fills one new Unit from the first row, and no
      // match leaves the result null.
      if(_cursor.moveToFirst()) {
        _result = new Unit();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpUniqueMark;
        _tmpUniqueMark = _cursor.getString(_cursorIndexOfUniqueMark);
        _result.setUniqueMark(_tmpUniqueMark);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPicturePath;
        _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        _result.setPicturePath(_tmpPicturePath);
        final String _tmpShowPicturePath;
        _tmpShowPicturePath = _cursor.getString(_cursorIndexOfShowPicturePath);
        _result.setShowPicturePath(_tmpShowPicturePath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _result.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpPackageCode;
        _tmpPackageCode = _cursor.getString(_cursorIndexOfPackageCode);
        _result.setPackageCode(_tmpPackageCode);
        final String _tmpLevelCode;
        _tmpLevelCode = _cursor.getString(_cursorIndexOfLevelCode);
        _result.setLevelCode(_tmpLevelCode);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _result.setCategoryCode(_tmpCategoryCode);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        final String _tmpBGMFilePath;
        _tmpBGMFilePath = _cursor.getString(_cursorIndexOfBGMFilePath);
        _result.setBGMFilePath(_tmpBGMFilePath);
        final String _tmpBeginGifFilePath;
        _tmpBeginGifFilePath = _cursor.getString(_cursorIndexOfBeginGifFilePath);
        _result.setBeginGifFilePath(_tmpBeginGifFilePath);
        final String _tmpBatchNo;
        _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        _result.setBatchNo(_tmpBatchNo);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one Unit by its unique_mark column and returns null if there is none; a null mark
   * also returns null, since = NULL matches nothing.
   */
  @Override
  public Unit findByUniqueMark(String uniqueMark) {
    // Uses the snake_case column name unique_mark, the same name the insert and update statements
    // write at placeholder 3.
    final String _sql = "SELECT * FROM Unit where unique_mark = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL instead of throwing, which leads to the empty-cursor branch and a
    // null result.
    if (uniqueMark == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueMark);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUniqueMark = _cursor.getColumnIndexOrThrow("unique_mark");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picturePath");
      final int _cursorIndexOfShowPicturePath = _cursor.getColumnIndexOrThrow("showPicturePath");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfPackageCode = _cursor.getColumnIndexOrThrow("packageCode");
      final int _cursorIndexOfLevelCode = _cursor.getColumnIndexOrThrow("levelCode");
      final int _cursorIndexOfCategoryCode = _cursor.getColumnIndexOrThrow("categoryCode");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfBGMFilePath = _cursor.getColumnIndexOrThrow("BGMFilePath");
      final int _cursorIndexOfBeginGifFilePath = _cursor.getColumnIndexOrThrow("beginGifFilePath");
      final int _cursorIndexOfBatchNo = _cursor.getColumnIndexOrThrow("batchNo");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final Unit _result;
      // If several rows share a mark, only the first row the cursor yields is mapped; the others
      // are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Unit();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpUniqueMark;
        _tmpUniqueMark = _cursor.getString(_cursorIndexOfUniqueMark);
        _result.setUniqueMark(_tmpUniqueMark);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPicturePath;
        _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        _result.setPicturePath(_tmpPicturePath);
        final String _tmpShowPicturePath;
        _tmpShowPicturePath = _cursor.getString(_cursorIndexOfShowPicturePath);
        _result.setShowPicturePath(_tmpShowPicturePath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _result.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpPackageCode;
        _tmpPackageCode = _cursor.getString(_cursorIndexOfPackageCode);
        _result.setPackageCode(_tmpPackageCode);
        final String _tmpLevelCode;
        _tmpLevelCode = _cursor.getString(_cursorIndexOfLevelCode);
        _result.setLevelCode(_tmpLevelCode);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _result.setCategoryCode(_tmpCategoryCode);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        final String _tmpBGMFilePath;
        _tmpBGMFilePath = _cursor.getString(_cursorIndexOfBGMFilePath);
        _result.setBGMFilePath(_tmpBGMFilePath);
        final String _tmpBeginGifFilePath;
        _tmpBeginGifFilePath = _cursor.getString(_cursorIndexOfBeginGifFilePath);
        _result.setBeginGifFilePath(_tmpBeginGifFilePath);
        final String _tmpBatchNo;
        _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        _result.setBatchNo(_tmpBatchNo);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every Unit with the given batch number, in unspecified order since the query has no
   * ORDER BY; no match or a null batch number gives an empty list.
   */
  @Override
  public List<Unit> findByBatchNo(String batchNo) {
    // Filters on batchNo, the column the insert binder fills at placeholder 17.
    final String _sql = "SELECT * FROM Unit where batchNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null batch number binds NULL, and the equality test then rejects every row, including rows
    // whose batchNo is NULL.
    if (batchNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUniqueMark = _cursor.getColumnIndexOrThrow("unique_mark");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPicturePath = _cursor.getColumnIndexOrThrow("picturePath");
      final int _cursorIndexOfShowPicturePath = _cursor.getColumnIndexOrThrow("showPicturePath");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final int _cursorIndexOfPackageCode = _cursor.getColumnIndexOrThrow("packageCode");
      final int _cursorIndexOfLevelCode = _cursor.getColumnIndexOrThrow("levelCode");
      final int _cursorIndexOfCategoryCode = _cursor.getColumnIndexOrThrow("categoryCode");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfBGMFilePath = _cursor.getColumnIndexOrThrow("BGMFilePath");
      final int _cursorIndexOfBeginGifFilePath = _cursor.getColumnIndexOrThrow("beginGifFilePath");
      final int _cursorIndexOfBatchNo = _cursor.getColumnIndexOrThrow("batchNo");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      // The list capacity is the cursor's row count, so an empty result allocates an empty list
      // and the loop below does not run.
      final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Unit _item;
        _item = new Unit();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUniqueMark;
        _tmpUniqueMark = _cursor.getString(_cursorIndexOfUniqueMark);
        _item.setUniqueMark(_tmpUniqueMark);
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPicturePath;
        _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        _item.setPicturePath(_tmpPicturePath);
        final String _tmpShowPicturePath;
        _tmpShowPicturePath = _cursor.getString(_cursorIndexOfShowPicturePath);
        _item.setShowPicturePath(_tmpShowPicturePath);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUpdateTimeStr;
        _tmpUpdateTimeStr = _cursor.getString(_cursorIndexOfUpdateTimeStr);
        _item.setUpdateTimeStr(_tmpUpdateTimeStr);
        final String _tmpPackageCode;
        _tmpPackageCode = _cursor.getString(_cursorIndexOfPackageCode);
        _item.setPackageCode(_tmpPackageCode);
        final String _tmpLevelCode;
        _tmpLevelCode = _cursor.getString(_cursorIndexOfLevelCode);
        _item.setLevelCode(_tmpLevelCode);
        final String _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.setCategoryCode(_tmpCategoryCode);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpBGMFilePath;
        _tmpBGMFilePath = _cursor.getString(_cursorIndexOfBGMFilePath);
        _item.setBGMFilePath(_tmpBGMFilePath);
        final String _tmpBeginGifFilePath;
        _tmpBeginGifFilePath = _cursor.getString(_cursorIndexOfBeginGifFilePath);
        _item.setBeginGifFilePath(_tmpBeginGifFilePath);
        final String _tmpBatchNo;
        _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        _item.setBatchNo(_tmpBatchNo);
        final float _tmpScore;
        _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        _result.add(_item);
      }
      // Each element was built from its own row, so callers can change the returned Units without
      // affecting the database until they pass them to updateUnits.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, in finally, so both are freed
      // even if mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }
}
