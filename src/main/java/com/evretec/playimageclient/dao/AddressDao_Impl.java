/*
 * Maps Address objects to rows of the address table through Room. The constructor builds the
 * statement adapters once: insert, update, delete-all and a deletion by id on the category table.
 * Write methods wrap an adapter call in beginTransaction, setTransactionSuccessful and
 * endTransaction, in that order; if a statement throws, the success mark is skipped and
 * endTransaction rolls back the whole batch. Queries acquire a RoomSQLiteQuery, bind their
 * arguments, turn every cursor row into an Address through __readAddress, and close the cursor and
 * release the statement in finally.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.AddressDao;
import app.db.entity.Address;
import app.db.entity.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access object for the address table. Each write runs in its own transaction.
 * deleteCategories deletes from the category table, as the interface declares it.
 */
public final class AddressDao_Impl implements AddressDao {
  /**
   * The one database that all adapters, shared statements and queries in this class run against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;

  /**
   * Targets the category table, not address; its only caller is deleteCategories.
   */
  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter<Address> __updateAdapterOfAddress;

  /**
   * Compiled once and reused; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a constraint conflict, such as an id already present, throw, so
    // insertAddresses never reaches setTransactionSuccessful and the batch is rolled back.
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so SQLite picks the row id.
        return "INSERT OR ABORT INTO `address`(`id`,`userId`,`userName`,`phoneNumber`,`province`,`city`,`region`,`address`,`addressCode`,`updateTimeStr`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        // Positions must follow the column list in the query; the raw id goes to position 1 and
        // nullif turns a 0 into NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // A null field is bound as SQL NULL instead of being passed to bindString.
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegion());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getAddressCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddressCode());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdateTimeStr());
        }
        // The boolean is stored as 1 or 0; __readAddress turns any nonzero value back into true.
        stmt.bindLong(11, value.isDeleted() ? 1 : 0);
      }
    };
    // Matches on id alone, so only the id of each Category object matters.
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
    // OR ABORT makes a constraint conflict, such as a clash with another row's id, throw; every
    // column is rewritten from the object, and an id that matches no row changes nothing.
    this.__updateAdapterOfAddress = new EntityDeletionOrUpdateAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `address` SET `id` = ?,`userId` = ?,`userName` = ?,`phoneNumber` = ?,`province` = ?,`city` = ?,`region` = ?,`address` = ?,`addressCode` = ?,`updateTimeStr` = ?,`isDeleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegion());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getAddressCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddressCode());
        }
        if (value.getUpdateTimeStr() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdateTimeStr());
        }
        stmt.bindLong(11, value.isDeleted() ? 1 : 0);
        // Position 12 feeds the WHERE clause and carries the same id as position 1.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM address";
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
      // Removes every address row, whatever its user or isDeleted flag.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long[] insertAddresses(final Address... addresses) {
    __db.beginTransaction();
    try {
      // Returns one row id per argument, in argument order; for example two addresses with id 0
      // get fresh ids, while an address with id 5 keeps 5.
      long[] _result = __insertionAdapterOfAddress.insertAndReturnIdsArray(addresses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAddresses(final Address... addresses) {
    __db.beginTransaction();
    try {
      // Runs the update once per element, all inside this one transaction.
      __updateAdapterOfAddress.handleMultiple(addresses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategories(final Category... categories) {
    __db.beginTransaction();
    try {
      // Deletes rows from the category table by the ids of the given objects.
      __deletionAdapterOfCategory.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Address> findActiveByUser(final int userId) {
    // isDeleted <> 1 drops rows flagged 1, and a NULL isDeleted also drops out because comparing
    // with NULL is never true; the sort is text order on updateTimeStr.
    final String _sql = "SELECT * FROM address where userId = ? and isDeleted <> 1 order by updateTimeStr";
    // The second argument is the number of bind slots the SQL has; the statement goes back to the
    // pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is sized to the row count so filling it does not grow the backing array.
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__readAddress(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Address> getAll() {
    // No filter, so rows flagged as deleted are returned too.
    final String _sql = "SELECT * FROM address order by updateTimeStr";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__readAddress(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The comparison is on text, so it follows time order only if every stored value uses one
   * fixed-width format.
   */
  @Override
  public List<Address> findUpdatedAfter(final int userId, final String timeStr) {
    // Text comparison: a null timeStr matches no rows.
    final String _sql = "SELECT * FROM address where userId = ? and updateTimeStr > ?";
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
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__readAddress(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Address findByAddressCode(final int userId, final String code) {
    // A null code matches nothing, because equality with NULL is never true.
    final String _sql = "SELECT * FROM address where userId = ? and addressCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the first row is read; no row gives null.
      return _cursor.moveToFirst() ? __readAddress(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the cursor's current row; a NULL text column stays null.
   */
  private Address __readAddress(Cursor _cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter;
    // getColumnIndexOrThrow throws if a column is absent.
    final Address _item = new Address();
    _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
    // Read as int though bound with bindLong, so a stored value outside int range would not read
    // back unchanged.
    _item.setUserId(_cursor.getInt(_cursor.getColumnIndexOrThrow("userId")));
    _item.setUserName(_cursor.getString(_cursor.getColumnIndexOrThrow("userName")));
    _item.setPhoneNumber(_cursor.getString(_cursor.getColumnIndexOrThrow("phoneNumber")));
    _item.setProvince(_cursor.getString(_cursor.getColumnIndexOrThrow("province")));
    _item.setCity(_cursor.getString(_cursor.getColumnIndexOrThrow("city")));
    _item.setRegion(_cursor.getString(_cursor.getColumnIndexOrThrow("region")));
    _item.setAddress(_cursor.getString(_cursor.getColumnIndexOrThrow("address")));
    _item.setAddressCode(_cursor.getString(_cursor.getColumnIndexOrThrow("addressCode")));
    _item.setUpdateTimeStr(_cursor.getString(_cursor.getColumnIndexOrThrow("updateTimeStr")));
    _item.setDeleted(_cursor.getInt(_cursor.getColumnIndexOrThrow("isDeleted")) != 0);
    return _item;
  }
}
