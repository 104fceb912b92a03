/*
 * Stores and reads UserLogin rows in the user_login SQLite table through Room. The constructor
 * builds one reusable statement for each kind of write: an insert adapter, an update adapter and a
 * shared DELETE, all tied to the same RoomDatabase. Each public write method runs its statement
 * inside a transaction on that database, so a batch commits or rolls back as a whole. The lookup
 * goes through a pooled RoomSQLiteQuery and a Cursor, maps columns by name onto a new UserLogin,
 * and returns null when no row matches.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UserLoginDao;
import app.db.entity.UserLogin;

public final class UserLoginDao_Impl implements UserLoginDao {
  /**
   * Database that every adapter and query in this class runs against; it also supplies the
   * transactions that wrap each write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserLogin> __insertionAdapterOfUserLogin;

  private final EntityDeletionOrUpdateAdapter<UserLogin> __updateAdapterOfUserLogin;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserLoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter, compiled by Room and reused for each element of a batch. The leading
    // nullif(?, 0) turns an id of 0 into NULL, so a UserLogin whose id is still 0 gets its id from
    // the database instead of being stored with id 0.
    this.__insertionAdapterOfUserLogin = new EntityInsertionAdapter<UserLogin>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `user_login`(`id`,`user_id`,`user_name`,`access_token`,`token_type`,`expires_in`,`refresh_token`,`issued`,`expires`,`has_mobile_access`,`update_time_str`,`create_time_str`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLogin value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessToken());
        }
        if (value.getTokenType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTokenType());
        }
        stmt.bindLong(6, value.getExpiresIn());
        if (value.getRefreshToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRefreshToken());
        }
        stmt.bindLong(8, value.getIssued());
        stmt.bindLong(9, value.getExpires());
        // SQLite has no boolean type, so hasMobileAccess is stored as 1 or 0; findByUserId turns
        // any nonzero value back into true.
        final int _tmp;
        _tmp = value.isHasMobileAccess() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateTimeStr());
        }
        if (value.getCreateTimeStr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTimeStr());
        }
      }
    };
    // Update adapter: SET writes all twelve columns, then parameter 13 repeats the id for the
    // WHERE clause, so a row is matched only by the id already on the object.
    this.__updateAdapterOfUserLogin = new EntityDeletionOrUpdateAdapter<UserLogin>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_login` SET `id` = ?,`user_id` = ?,`user_name` = ?,`access_token` = ?,`token_type` = ?,`expires_in` = ?,`refresh_token` = ?,`issued` = ?,`expires` = ?,`has_mobile_access` = ?,`update_time_str` = ?,`create_time_str` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLogin value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessToken());
        }
        if (value.getTokenType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTokenType());
        }
        stmt.bindLong(6, value.getExpiresIn());
        if (value.getRefreshToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRefreshToken());
        }
        stmt.bindLong(8, value.getIssued());
        stmt.bindLong(9, value.getExpires());
        final int _tmp;
        _tmp = value.isHasMobileAccess() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateTimeStr());
        }
        if (value.getCreateTimeStr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateTimeStr());
        }
        // Binds the WHERE id; if it matches no row, the update changes nothing and raises no
        // error.
        stmt.bindLong(13, value.getId());
      }
    };
    // Shared statement for deleteAll, compiled on first acquire and then reused across calls
    // instead of being rebuilt each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_login ";
        return _query;
      }
    };
  }

  @Override
  public long[] insertLogins(UserLogin... logins) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfUserLogin.insertAndReturnIdsArray(logins);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogins(UserLogin... logins) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserLogin.handleMultiple(logins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquires the shared statement before opening the transaction and releases it in finally
    // after endTransaction, so it goes back for reuse even if the delete throws.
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
  public UserLogin findByUserId(int userId) {
    final String _sql = "SELECT * FROM user_login WHERE user_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before any row is read; getColumnIndexOrThrow
      // throws if the table lacks any of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
      final int _cursorIndexOfTokenType = _cursor.getColumnIndexOrThrow("token_type");
      final int _cursorIndexOfExpiresIn = _cursor.getColumnIndexOrThrow("expires_in");
      final int _cursorIndexOfRefreshToken = _cursor.getColumnIndexOrThrow("refresh_token");
      final int _cursorIndexOfIssued = _cursor.getColumnIndexOrThrow("issued");
      final int _cursorIndexOfExpires = _cursor.getColumnIndexOrThrow("expires");
      final int _cursorIndexOfHasMobileAccess = _cursor.getColumnIndexOrThrow("has_mobile_access");
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("update_time_str");
      final int _cursorIndexOfCreateTimeStr = _cursor.getColumnIndexOrThrow("create_time_str");
      final UserLogin _result;
      // Only the first matching row is mapped; any further rows with the same user_id are ignored,
      // and an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new UserLogin();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _result.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
        _result.setTokenType(_cursor.getString(_cursorIndexOfTokenType));
        _result.setExpiresIn(_cursor.getLong(_cursorIndexOfExpiresIn));
        _result.setRefreshToken(_cursor.getString(_cursorIndexOfRefreshToken));
        _result.setIssued(_cursor.getLong(_cursorIndexOfIssued));
        _result.setExpires(_cursor.getLong(_cursorIndexOfExpires));
        final boolean _tmpHasMobileAccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMobileAccess);
        _tmpHasMobileAccess = _tmp != 0;
        _result.setHasMobileAccess(_tmpHasMobileAccess);
        _result.setUpdateTimeStr(_cursor.getString(_cursorIndexOfUpdateTimeStr));
        _result.setCreateTimeStr(_cursor.getString(_cursorIndexOfCreateTimeStr));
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
