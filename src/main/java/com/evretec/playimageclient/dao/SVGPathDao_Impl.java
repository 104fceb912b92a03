/*
 * Maps rows of the svg_path table to SvgPath objects and back on top of Room. The constructor
 * builds three statement adapters once: one for insert, one for delete by id and one for full-row
 * update. Each write method runs its adapter inside a single database transaction, so a call with
 * several entities commits all rows or none. The two query methods share the same cursor-to-object
 * loop and differ only in their SQL: one filters by unitId and sorts by the index column, the
 * other returns every row unordered. Each query closes its cursor and releases its pooled
 * statement in a finally block, even when mapping throws.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.SvgPathDao;
import app.db.entity.SvgPath;

import java.util.ArrayList;
import java.util.List;

public final class SVGPathDao_Impl implements SvgPathDao {
  /**
   * Database that every statement and query runs against; it also opens and ends the transactions
   * used by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSvgPath;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSvgPath;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSvgPath;

  public SVGPathDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSvgPath = new EntityInsertionAdapter<SvgPath>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 10 follow this column list, and the bind method below must keep the
        // same order. nullif(?, 0) sends an id of 0 as NULL, so a new entity with id 0 leaves the
        // key for the database to fill. OR ABORT makes a constraint clash throw and cancel this
        // statement.
        return "INSERT OR ABORT INTO `svg_path`(`id`,`unitId`,`type`,`name`,`index`,`matrix`,`angle`,`endGifFilePath`,`endStayGifFilePath`,`endMusicFilePath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SvgPath value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUnitId());
        // Text fields are checked for null and bound as SQL NULL when absent, while the long and
        // int fields always bind a number.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getIndex());
        if (value.getMatrix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMatrix());
        }
        stmt.bindLong(7, value.getAngle());
        if (value.getEndGifFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndGifFilePath());
        }
        if (value.getEndStayGifFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndStayGifFilePath());
        }
        if (value.getEndMusicFilePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndMusicFilePath());
        }
      }
    };
    this.__deletionAdapterOfSvgPath = new EntityDeletionOrUpdateAdapter<SvgPath>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; an entity whose id is in no row deletes nothing and raises no
        // error.
        return "DELETE FROM `svg_path` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SvgPath value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSvgPath = new EntityDeletionOrUpdateAdapter<SvgPath>(__db) {
      @Override
      public String createQuery() {
        // Writes every column, id included, to the row picked by the entity's current id, so SET
        // id = ? rewrites the key with the same value. OR ABORT makes a constraint violation
        // throw.
        return "UPDATE OR ABORT `svg_path` SET `id` = ?,`unitId` = ?,`type` = ?,`name` = ?,`index` = ?,`matrix` = ?,`angle` = ?,`endGifFilePath` = ?,`endStayGifFilePath` = ?,`endMusicFilePath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SvgPath value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUnitId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getIndex());
        if (value.getMatrix() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMatrix());
        }
        stmt.bindLong(7, value.getAngle());
        if (value.getEndGifFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndGifFilePath());
        }
        if (value.getEndStayGifFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndStayGifFilePath());
        }
        if (value.getEndMusicFilePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndMusicFilePath());
        }
        // Placeholder 11 is the WHERE id; it repeats placeholder 1 so only the row already
        // carrying this id is changed.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public List<SvgPath> findByUnitId(long unitId) {
    // The index column is quoted because INDEX is an SQL keyword. Rows come back sorted by it:
    // stored indexes 2, 0, 1 for one unit are returned as 0, 1, 2.
    final String _sql = "SELECT * FROM svg_path where unitId = ? order by `index`";
    // Pooled query object with one bind slot; it must be released in the finally block so the pool
    // can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws here before
      // any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUnitId = _cursor.getColumnIndexOrThrow("unitId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfMatrix = _cursor.getColumnIndexOrThrow("matrix");
      final int _cursorIndexOfAngle = _cursor.getColumnIndexOrThrow("angle");
      final int _cursorIndexOfEndGifFilePath = _cursor.getColumnIndexOrThrow("endGifFilePath");
      final int _cursorIndexOfEndStayGifFilePath = _cursor.getColumnIndexOrThrow("endStayGifFilePath");
      final int _cursorIndexOfEndMusicFilePath = _cursor.getColumnIndexOrThrow("endMusicFilePath");
      // Sized by the row count; a unitId with no rows yields an empty list, not null.
      final List<SvgPath> _result = new ArrayList<SvgPath>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SvgPath _item;
        _item = new SvgPath();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUnitId(_cursor.getLong(_cursorIndexOfUnitId));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setMatrix(_cursor.getString(_cursorIndexOfMatrix));
        _item.setAngle(_cursor.getInt(_cursorIndexOfAngle));
        _item.setEndGifFilePath(_cursor.getString(_cursorIndexOfEndGifFilePath));
        _item.setEndStayGifFilePath(_cursor.getString(_cursorIndexOfEndStayGifFilePath));
        _item.setEndMusicFilePath(_cursor.getString(_cursorIndexOfEndMusicFilePath));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteSvgPaths(final SvgPath... svgPaths) {
    // If any delete throws, setTransactionSuccessful is skipped and endTransaction rolls back the
    // deletes already made in this call.
    __db.beginTransaction();
    try {
      __deletionAdapterOfSvgPath.handleMultiple(svgPaths);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSvgPaths(final SvgPath... svgPaths) {
    __db.beginTransaction();
    try {
      // Runs the update once per entity; the affected-row total it returns is discarded, so
      // entities with no matching id are passed over silently.
      __updateAdapterOfSvgPath.handleMultiple(svgPaths);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertSvgPath(final SvgPath svgPath) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfSvgPath.insertAndReturnId(svgPath);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertSvgPaths(final SvgPath... svgPaths) {
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the arguments; if any insert throws, the whole batch is
      // rolled back and no array is returned.
      long[] _result = __insertionAdapterOfSvgPath.insertAndReturnIdsArray(svgPaths);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SvgPath> getAll() {
    // No WHERE or ORDER BY clause, so every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM svg_path";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUnitId = _cursor.getColumnIndexOrThrow("unitId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfMatrix = _cursor.getColumnIndexOrThrow("matrix");
      final int _cursorIndexOfAngle = _cursor.getColumnIndexOrThrow("angle");
      final int _cursorIndexOfEndGifFilePath = _cursor.getColumnIndexOrThrow("endGifFilePath");
      final int _cursorIndexOfEndStayGifFilePath = _cursor.getColumnIndexOrThrow("endStayGifFilePath");
      final int _cursorIndexOfEndMusicFilePath = _cursor.getColumnIndexOrThrow("endMusicFilePath");
      final List<SvgPath> _result = new ArrayList<SvgPath>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SvgPath _item;
        _item = new SvgPath();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUnitId(_cursor.getLong(_cursorIndexOfUnitId));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setMatrix(_cursor.getString(_cursorIndexOfMatrix));
        _item.setAngle(_cursor.getInt(_cursorIndexOfAngle));
        _item.setEndGifFilePath(_cursor.getString(_cursorIndexOfEndGifFilePath));
        _item.setEndStayGifFilePath(_cursor.getString(_cursorIndexOfEndStayGifFilePath));
        _item.setEndMusicFilePath(_cursor.getString(_cursorIndexOfEndMusicFilePath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
