/*
 * Keeps UnitProductImage rows in unit_product_image, tied to a product by productCode and ordered
 * within it by index. Insert, update and delete take batches of entities through adapters built in
 * the constructor. deleteByCode and deleteAll run shared compiled DELETE statements. Every write
 * runs in its own transaction on the shared RoomDatabase and commits only when nothing threw.
 * findByProductCode returns one product's images as a list sorted by index.
 */
package com.evretec.playimageclient.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.UnitProductImageDao;
import app.db.entity.UnitProductImage;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UnitProductImageDao_Impl implements UnitProductImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnitProductImage> __insertionAdapterOfUnitProductImage;

  private final EntityDeletionOrUpdateAdapter<UnitProductImage> __deletionAdapterOfUnitProductImage;

  private final EntityDeletionOrUpdateAdapter<UnitProductImage> __updateAdapterOfUnitProductImage;

  /**
   * Shared DELETE with one placeholder; each deleteByCode call binds its code into slot 1 before
   * running it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UnitProductImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitProductImage = new EntityInsertionAdapter<UnitProductImage>(__db) {
      @Override
      public String createQuery() {
        // nullif stores NULL instead of an id of 0, leaving the id to the database; index is
        // quoted because it is an SQL keyword.
        return "INSERT OR ABORT INTO `unit_product_image`(`id`,`index`,`productCode`,`filePath`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitProductImage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        if (value.getProductCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductCode());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
      }
    };
    this.__deletionAdapterOfUnitProductImage = new EntityDeletionOrUpdateAdapter<UnitProductImage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unit_product_image` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitProductImage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUnitProductImage = new EntityDeletionOrUpdateAdapter<UnitProductImage>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 and 5 both get getId(), so the id acts only as the key; an image whose id
        // matches no row changes nothing.
        return "UPDATE OR ABORT `unit_product_image` SET `id` = ?,`index` = ?,`productCode` = ?,`filePath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitProductImage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        if (value.getProductCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductCode());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unit_product_image where productCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unit_product_image";
        return _query;
      }
    };
  }

  @Override
  public long[] insertImages(final UnitProductImage... images) {
    __db.beginTransaction();
    try {
      // One row id per image, in argument order. A constraint failure under OR ABORT throws, so
      // endTransaction rolls back the whole batch.
      long[] _result = __insertionAdapterOfUnitProductImage.insertAndReturnIdsArray(images);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImages(final UnitProductImage... image) {
    __db.beginTransaction();
    try {
      // Each image is deleted by its id alone; the other fields of the passed objects play no
      // part.
      __deletionAdapterOfUnitProductImage.handleMultiple(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateImages(final UnitProductImage... images) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUnitProductImage.handleMultiple(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByCode(final String code) {
    // Borrowed before the transaction and released after it ends; because every call binds slot 1
    // again before executing, a code from a previous call is never reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding NULL makes productCode = NULL, which never matches, so deleteByCode(null) removes
      // no rows.
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCode.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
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
  public List<UnitProductImage> findByProductCode(final String productCode) {
    // Sorted ascending by index, so images come out in their stored display order; a null
    // productCode matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM unit_product_image where productCode = ? order by `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      // Sized to the row count; a code with no images returns an empty list, not null.
      final List<UnitProductImage> _result = new ArrayList<UnitProductImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UnitProductImage _item;
        _item = new UnitProductImage();
        final int _tmpId;
        // The id is read with getInt to fit the entity's setId.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes and the query returns to its pool even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
