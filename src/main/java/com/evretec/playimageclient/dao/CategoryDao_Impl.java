/*
 * Maps Category objects to rows of the category table through Room, in the same pattern as the
 * other DAOs: statement adapters built once in the constructor, writes wrapped in a transaction
 * whose success mark precedes endTransaction, and queries that bind arguments, map rows through
 * __readCategory and release the cursor and statement in finally. Lists come back sorted by the
 * index column.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.CategoryDao;
import app.db.entity.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access object for the category table. Each write runs in its own transaction.
 */
public final class CategoryDao_Impl implements CategoryDao {
  /**
   * The one database that all adapters, shared statements and queries in this class run against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  /**
   * Matches on id alone; the other fields of each Category are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  /**
   * Compiled once and reused; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a conflict on an existing id throw, so insertCategories rolls back the whole
    // batch.
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so SQLite picks the row id.
        return "INSERT OR ABORT INTO `category`(`id`,`index`,`code`,`levelCode`,`name`,`updateTimeStr`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
        // The index column is backquoted in every statement because INDEX is an SQL keyword.
        stmt.bindLong(2, value.getIndex());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getLevelCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLevelCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTimeStr());
        }
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Every column is rewritten from the object, with rows matched by id; OR ABORT makes a
    // constraint conflict throw.
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `category` SET `id` = ?,`index` = ?,`code` = ?,`levelCode` = ?,`name` = ?,`updateTimeStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getLevelCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLevelCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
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
        final String _query = "DELETE FROM category";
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long[] insertCategories(final Category... categories) {
    __db.beginTransaction();
    try {
      // One row id per argument, in argument order; an id of 0 is replaced by the one SQLite
      // assigns.
      long[] _result = __insertionAdapterOfCategory.insertAndReturnIdsArray(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategories(final Category... categories) {
    __db.beginTransaction();
    try {
      // One update per element, all committed or all rolled back together.
      __updateAdapterOfCategory.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategories(final Category... categories) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategory.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Category> getAll() {
    // Ascending by index; rows with equal index come back in no set order.
    final String _sql = "SELECT * FROM category order by `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__readCategory(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Category> findByLevelCode(final String levelCode) {
    // A null levelCode matches nothing, because equality with NULL is never true, so the list is
    // empty.
    final String _sql = "SELECT * FROM category where levelCode = ? order by `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (levelCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, levelCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__readCategory(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Category findByCode(final String code) {
    // If several rows share a code, only the first one found is returned.
    final String _sql = "SELECT * FROM category where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the first row is read; no row gives null.
      return _cursor.moveToFirst() ? __readCategory(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the cursor's current row; a NULL text column stays null.
   */
  private Category __readCategory(Cursor _cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter;
    // getColumnIndexOrThrow throws if a column is absent.
    final Category _item = new Category();
    _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
    _item.setIndex(_cursor.getInt(_cursor.getColumnIndexOrThrow("index")));
    _item.setCode(_cursor.getString(_cursor.getColumnIndexOrThrow("code")));
    _item.setLevelCode(_cursor.getString(_cursor.getColumnIndexOrThrow("levelCode")));
    _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
    _item.setUpdateTimeStr(_cursor.getString(_cursor.getColumnIndexOrThrow("updateTimeStr")));
    return _item;
  }
}
