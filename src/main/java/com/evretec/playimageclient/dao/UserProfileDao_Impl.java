/*
 * Stores and reads UserProfile rows in the user_profile table through Room, in the same way as the
 * login class above. Insert and update adapters are built once in the constructor, and each batch
 * write is wrapped in a transaction on the shared RoomDatabase. A single-row lookup by user_id
 * maps columns back by name. This class offers no way to delete profiles.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UserProfileDao;
import app.db.entity.UserProfile;

public final class UserProfileDao_Impl implements UserProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfUserProfile;

  private final EntityDeletionOrUpdateAdapter<UserProfile> __updateAdapterOfUserProfile;

  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. nullif(?, 0) stores an id of 0 as NULL so the database assigns one. The
    // column list mixes snake_case names with updateTimeStr, and each name must match the table
    // exactly.
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `user_profile`(`id`,`user_id`,`profile_image_path`,`language`,`nickname`,`gender`,`birthday_str`,`updateTimeStr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getProfileImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileImagePath());
        }
        stmt.bindLong(4, value.getLanguage());
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        stmt.bindLong(6, value.getGender());
        if (value.getBirthdayStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirthdayStr());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdateTimeStr());
        }
      }
    };
    // Update adapter: eight SET parameters cover every column, and parameter 9 binds the same id
    // again for the WHERE clause.
    this.__updateAdapterOfUserProfile = new EntityDeletionOrUpdateAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_profile` SET `id` = ?,`user_id` = ?,`profile_image_path` = ?,`language` = ?,`nickname` = ?,`gender` = ?,`birthday_str` = ?,`updateTimeStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getProfileImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileImagePath());
        }
        stmt.bindLong(4, value.getLanguage());
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        stmt.bindLong(6, value.getGender());
        if (value.getBirthdayStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirthdayStr());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdateTimeStr());
        }
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public long[] insertProfiles(UserProfile... profiles) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfUserProfile.insertAndReturnIdsArray(profiles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProfiles(UserProfile... profiles) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserProfile.handleMultiple(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserProfile findByUserId(int userId) {
    final String _sql = "SELECT * FROM user_profile WHERE user_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfProfileImagePath = _cursor.getColumnIndexOrThrow("profile_image_path");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfBirthdayStr = _cursor.getColumnIndexOrThrow("birthday_str");
      // This camelCase name must match the one used in both write statements;
      // getColumnIndexOrThrow throws if this or any other column is missing.
      final int _cursorIndexOfUpdateTimeStr = _cursor.getColumnIndexOrThrow("updateTimeStr");
      final UserProfile _result;
      if(_cursor.moveToFirst()) {
        _result = new UserProfile();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _result.setProfileImagePath(_cursor.getString(_cursorIndexOfProfileImagePath));
        _result.setLanguage(_cursor.getInt(_cursorIndexOfLanguage));
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setGender(_cursor.getInt(_cursorIndexOfGender));
        _result.setBirthdayStr(_cursor.getString(_cursorIndexOfBirthdayStr));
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
}
