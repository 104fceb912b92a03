/*
 * Stores and reads UnitFreeImage rows in the unit_free_image table, each tied to a user id, a
 * unique_mark text, a file path and an update-time string. The constructor prepares insert, delete
 * and update adapters on the shared RoomDatabase. The write methods wrap them in a transaction so
 * that a failing entity rolls back its whole call. The queries return all rows, one user's rows
 * whose time string sorts after a given value, or a single row found by user and unique_mark, with
 * null when absent.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UnitFreeImageDao;
import app.db.entity.UnitFreeImage;

import java.util.ArrayList;
import java.util.List;

public final class UnitFreeImageDao_Impl implements UnitFreeImageDao {
  /**
   * Shared database handle for every transaction and query in this class.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UnitFreeImage> __insertionAdapterOfUnitFreeImage;

  private final EntityDeletionOrUpdateAdapter<UnitFreeImage> __deletionAdapterOfUnitFreeImage;

  private final EntityDeletionOrUpdateAdapter<UnitFreeImage> __updateAdapterOfUnitFreeImage;

  public UnitFreeImageDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfUnitFreeImage = new EntityInsertionAdapter<UnitFreeImage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL. Placeholders 1 to 5 follow the column order id,
        // user_id, unique_mark, file_path, updateTimeStr, and OR ABORT makes a conflicting row
        // throw.
        return "INSERT OR ABORT INTO `unit_free_image`(`id`,`user_id`,`unique_mark`,`file_path`,`updateTimeStr`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitFreeImage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Null text fields are bound with bindNull. The same pattern covers file_path and
        // updateTimeStr below.
        if (value.getUniqueMark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueMark());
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
    this.__deletionAdapterOfUnitFreeImage = new EntityDeletionOrUpdateAdapter<UnitFreeImage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unit_free_image` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitFreeImage value) {
        // Only the id is bound, so deletion matches on id alone and an unknown id removes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUnitFreeImage = new EntityDeletionOrUpdateAdapter<UnitFreeImage>(__db) {
      @Override
      public String createQuery() {
        // id is rewritten with its own value, because placeholder 6 in the WHERE clause comes from
        // the same getter as placeholder 1.
        return "UPDATE OR ABORT `unit_free_image` SET `id` = ?,`user_id` = ?,`unique_mark` = ?,`file_path` = ?,`updateTimeStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitFreeImage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getUniqueMark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniqueMark());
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
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insertImage(final UnitFreeImage image) {
    // Even a single insert runs in a transaction. The method returns the row id that the adapter
    // reports for the new row.
    database.beginTransaction();
    try {
      long _result = __insertionAdapterOfUnitFreeImage.insertAndReturnId(image);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long[] insertImages(final UnitFreeImage... images) {
    database.beginTransaction();
    try {
      // One transaction covers the batch. Element i of the result is the row id for images[i], and
      // a throw rolls back every insert from this call.
      long[] _result = __insertionAdapterOfUnitFreeImage.insertAndReturnIdsArray(images);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteImages(final UnitFreeImage... image) {
    database.beginTransaction();
    try {
      // Removes each passed entity by its id inside one transaction. Entities with unmatched ids
      // change nothing.
      __deletionAdapterOfUnitFreeImage.handleMultiple(image);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateImages(final UnitFreeImage... image) {
    database.beginTransaction();
    try {
      // Updates each entity's row by id. A missing id updates zero rows without an error.
      __updateAdapterOfUnitFreeImage.handleMultiple(image);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<UnitFreeImage> getAll() {
    final String _sql = "SELECT * FROM unit_free_image";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUniqueMark = _cursor.getColumnIndexOrThrow("unique_mark");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      // Presized to the row count. An empty table yields an empty list.
      final List<UnitFreeImage> _result = new ArrayList<UnitFreeImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitFreeImage _item;
        _item = new UnitFreeImage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUniqueMark;
        _tmpUniqueMark = _cursor.getString(_cursorIndexOfUniqueMark);
        _item.setUniqueMark(_tmpUniqueMark);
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
  public List<UnitFreeImage> findUpdatedAfter(final int userId, final String updateTimeStr) {
    // The test compares text, not time. Strings are ordered character by character, so "10:05" >
    // "09:59" holds, but "9:59" > "10:05" also holds because '9' sorts after '1'. Results follow
    // time order only when every stored string has the same fixed-width layout, and a row with an
    // equal string is excluded because the test is strict.
    final String _sql = "SELECT * FROM unit_free_image where user_id = ? and updateTimeStr > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null updateTimeStr is bound as NULL. Any comparison with NULL is never true, so the list
    // comes back empty.
    if (updateTimeStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, updateTimeStr);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUniqueMark = _cursor.getColumnIndexOrThrow("unique_mark");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final List<UnitFreeImage> _result = new ArrayList<UnitFreeImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitFreeImage _item;
        _item = new UnitFreeImage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUniqueMark;
        _tmpUniqueMark = _cursor.getString(_cursorIndexOfUniqueMark);
        _item.setUniqueMark(_tmpUniqueMark);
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
  public UnitFreeImage findByUserAndUniqueMark(final int userId, final String uniqueMark) {
    // The lookup is scoped to one user, so the same unique_mark stored under another user is not
    // returned.
    final String _sql = "SELECT * FROM unit_free_image where user_id = ? and unique_mark = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null uniqueMark matches no row, so the method returns null.
    if (uniqueMark == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueMark);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUniqueMark = _cursor.getColumnIndexOrThrow("unique_mark");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final UnitFreeImage _result;
      // Only the first matching row is mapped. An empty result sets the result to null.
      if (_cursor.moveToFirst()) {
        _result = new UnitFreeImage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpUniqueMark;
        _tmpUniqueMark = _cursor.getString(_cursorIndexOfUniqueMark);
        _result.setUniqueMark(_tmpUniqueMark);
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
      // Cleanup runs whether a row was found or reading it threw, returning the pooled statement
      // for reuse.
      _cursor.close();
      _statement.release();
    }
  }
}
