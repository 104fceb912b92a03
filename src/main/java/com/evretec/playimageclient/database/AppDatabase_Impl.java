/*
 * Builds the Room database behind AppDatabase. It creates, validates and clears seventeen SQLite
 * tables, and it lazily builds one object for each of the seventeen DAO interfaces.
 * createOpenHelper wraps a RoomOpenHelper delegate in the SupportSQLiteOpenHelper supplied by the
 * configuration. That delegate creates the schema on a new file, checks it after migrations, and
 * on open stores the database handle and starts the invalidation tracker, which watches the same
 * seventeen table names. Every DAO getter uses this instance both as its lock and as the database
 * its DAO is built on, so all DAOs go through the same open helper. clearAllTables empties every
 * table in one transaction, then checkpoints and vacuums the file.
 */
package com.evretec.playimageclient.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AddressDao;
import app.dao.CategoryDao;
import app.dao.MusicDao;
import app.dao.PathActionItemDao;
import app.dao.SvgPathDao;
import app.dao.UnitAppDao;
import app.dao.UnitBuyProductDao;
import app.dao.UnitDao;
import app.dao.UnitFreeImageDao;
import app.dao.UnitPackageActivationDao;
import app.dao.UnitProductDao;
import app.dao.UnitProductImageDao;
import app.dao.UnitStudyWordDao;
import app.dao.UnitUserPlayDao;
import app.dao.UserLoginDao;
import app.dao.UserProfileDao;
import app.dao.WordDao;

import com.evretec.playimageclient.dao.AddressDao_Impl;
import com.evretec.playimageclient.dao.CategoryDao_Impl;
import com.evretec.playimageclient.dao.MusicDao_Impl;
import com.evretec.playimageclient.dao.PathActionItemDao_Impl;
import com.evretec.playimageclient.dao.SVGPathDao_Impl;
import com.evretec.playimageclient.dao.UnitAppDao_Impl;
import com.evretec.playimageclient.dao.UnitBuyProductDao_Impl;
import com.evretec.playimageclient.dao.UnitDao_Impl;
import com.evretec.playimageclient.dao.UnitFreeImageDao_Impl;
import com.evretec.playimageclient.dao.UnitPackageActivationDao_Impl;
import com.evretec.playimageclient.dao.UnitProductDao_Impl;
import com.evretec.playimageclient.dao.UnitProductImageDao_Impl;
import com.evretec.playimageclient.dao.UnitStudyWordDao_Impl;
import com.evretec.playimageclient.dao.UnitUserPlayDao_Impl;
import com.evretec.playimageclient.dao.UserLoginDao_Impl;
import com.evretec.playimageclient.dao.UserProfileDao_Impl;
import com.evretec.playimageclient.dao.WordDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Each table name appears in four places: createAllTables, dropAllTables, validateMigration and
 * createInvalidationTracker. clearAllTables also deletes from each table, so a table added or
 * renamed in one place has to be changed in all five.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each DAO field starts null and is set at most once, by its getter, inside a block
     * synchronized on this instance. Because the field is volatile, a thread that reads it without
     * the lock sees either null or a fully constructed object.
     */
    private volatile UnitDao _unitDao;

    /**
     * Filled only by getSVGPathDao with an SVGPathDao_Impl, although the declared type is
     * SvgPathDao.
     */
    private volatile SvgPathDao _sVGPathDao;

    /**
     * Filled only by getPathActionItemDao. The object it holds is bound to this database for the
     * database's lifetime.
     */
    private volatile PathActionItemDao _pathActionItemDao;

    /**
     * Filled only by getUserLoginDao.
     */
    private volatile UserLoginDao _userLoginDao;

    /**
     * Filled only by getUserProfileDao.
     */
    private volatile UserProfileDao _userProfileDao;

    /**
     * Filled only by getUnitFreeImageDao.
     */
    private volatile UnitFreeImageDao _unitFreeImageDao;

    /**
     * Filled only by getWordDao.
     */
    private volatile WordDao _wordDao;

    /**
     * Filled only by getCategoryDao.
     */
    private volatile CategoryDao _categoryDao;

    /**
     * Filled only by getUnitPackageDao, which returns a UnitProductDao built as
     * UnitProductDao_Impl.
     */
    private volatile UnitProductDao _unitProductDao;

    /**
     * Filled only by getUnitBuyPackageDao, which returns a UnitBuyProductDao.
     */
    private volatile UnitBuyProductDao _unitBuyProductDao;

    /**
     * Filled only by getUnitStudyWordDao.
     */
    private volatile UnitStudyWordDao _unitStudyWordDao;

    /**
     * Filled only by getUnitUserPlayDao.
     */
    private volatile UnitUserPlayDao _unitUserPlayDao;

    /**
     * Filled only by getAddressDao.
     */
    private volatile AddressDao _addressDao;

    /**
     * Filled only by getUnitPackageActivationDao.
     */
    private volatile UnitPackageActivationDao _unitPackageActivationDao;

    /**
     * Filled only by getMusicDao.
     */
    private volatile MusicDao _musicDao;

    /**
     * Filled only by getUnitAppDao.
     */
    private volatile UnitAppDao _unitAppDao;

    /**
     * Filled only by getUnitProductImageDao.
     */
    private volatile UnitProductImageDao _unitProductImageDao;

    /**
     * Called by Room when the database is built, and the returned helper then serves every
     * connection. The RoomOpenHelper callback decides whether the file needs creating, migrating
     * or only opening. The configuration's factory supplies the concrete SupportSQLiteOpenHelper
     * that drives that callback.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The two strings after the delegate are the
        // identity hash and the legacy hash. The identity hash must equal the value inserted into
        // room_master_table in createAllTables, or the hash comparison made when an existing file
        // is opened will fail.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Runs on a database that has no schema yet. Every statement uses IF NOT EXISTS, so
            // running this method over tables that already exist leaves those tables and their
            // rows as they are.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The unit table has eighteen columns. `index` is backquoted because INDEX is an
                // SQL keyword. The NOT NULL columns here (id, user_id, width, height, index,
                // score) are exactly the ones marked notNull in validateMigration, and the two
                // lists must change together.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `unique_mark` TEXT, `width` REAL NOT NULL, `height` REAL NOT NULL, `name` TEXT, `picturePath` TEXT, `showPicturePath` TEXT, `type` TEXT, `updateTimeStr` TEXT, `packageCode` TEXT, `levelCode` TEXT, `categoryCode` TEXT, `index` INTEGER NOT NULL, `BGMFilePath` TEXT, `beginGifFilePath` TEXT, `batchNo` TEXT, `score` REAL NOT NULL)");
                // unitId is a plain INTEGER with no foreign key. Deleting a unit row therefore
                // leaves its svg_path rows in place unless some other code removes them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `svg_path` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unitId` INTEGER NOT NULL, `type` TEXT, `name` TEXT, `index` INTEGER NOT NULL, `matrix` TEXT, `angle` INTEGER NOT NULL, `endGifFilePath` TEXT, `endStayGifFilePath` TEXT, `endMusicFilePath` TEXT)");
                // pathId and unitId have no foreign keys, so a path_action_item row is linked to
                // its path and unit only by matching values. word_num is NOT NULL and stores 0
                // rather than null when it is unset.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `path_action_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pathId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, `itemType` TEXT, `filePath` TEXT, `index` INTEGER NOT NULL, `length` INTEGER NOT NULL, `word` TEXT, `word_num` INTEGER NOT NULL)");
                // The token columns are nullable TEXT. expires_in, issued, expires and
                // has_mobile_access are NOT NULL integers, so each row must carry a value for all
                // four.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_login` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT, `access_token` TEXT, `token_type` TEXT, `expires_in` INTEGER NOT NULL, `refresh_token` TEXT, `issued` INTEGER NOT NULL, `expires` INTEGER NOT NULL, `has_mobile_access` INTEGER NOT NULL, `update_time_str` TEXT, `create_time_str` TEXT)");
                // language and gender are NOT NULL integers. birthday_str and updateTimeStr hold
                // dates as nullable text rather than as numbers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `profile_image_path` TEXT, `language` INTEGER NOT NULL, `nickname` TEXT, `gender` INTEGER NOT NULL, `birthday_str` TEXT, `updateTimeStr` TEXT)");
                // Only id and user_id are NOT NULL. A row can exist with no unique_mark and no
                // file_path.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_free_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `unique_mark` TEXT, `file_path` TEXT, `updateTimeStr` TEXT)");
                // The word table has no user_id column. Unlike the per-user tables, its rows are
                // not keyed by a user.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_code` TEXT, `word_num` INTEGER NOT NULL, `word` TEXT, `filePath` TEXT, `updateTimeStr` TEXT)");
                // levelCode is stored as text, the same as in the unit table. Nothing in the
                // schema enforces a match between the two.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER NOT NULL, `code` TEXT, `levelCode` TEXT, `name` TEXT, `updateTimeStr` TEXT)");
                // price is NOT NULL REAL. containDevice and containPackage are NOT NULL integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER NOT NULL, `price` REAL NOT NULL, `description` TEXT, `name` TEXT, `productCode` TEXT, `promotionCode` TEXT, `longPicturePath` TEXT, `showPicturePath` TEXT, `containDevice` INTEGER NOT NULL, `containPackage` INTEGER NOT NULL, `updateTimeStr` TEXT)");
                // The address text and the buyer details are copied into each purchase row, so
                // later edits to an address row do not change past purchases here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_buy_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `productCode` TEXT, `tradeNo` TEXT, `status` TEXT, `updateTimeStr` TEXT, `buyTimeStr` TEXT, `address` TEXT, `addressCode` TEXT, `buyerName` TEXT, `phoneNumber` TEXT, `deviceType` INTEGER NOT NULL)");
                // The column is spelled uniqueMark here, while unit and unit_free_image use
                // unique_mark. Queries must use the spelling of their own table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_study_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `uniqueMark` TEXT, `study_code` TEXT, `word` TEXT, `type` TEXT, `updateTimeStr` TEXT, `studyTimeStr` TEXT)");
                // Each play row records a user, a uniqueMark, a playCode and text times. Only id
                // and user_id are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_user_play` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `uniqueMark` TEXT, `playCode` TEXT, `finishTimeStr` TEXT, `updateTimeStr` TEXT)");
                // The owner column here is userId, not the user_id used by the other per-user
                // tables. isDeleted is a NOT NULL integer, so rows carry a deletion flag and are
                // not necessarily removed.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `userName` TEXT, `phoneNumber` TEXT, `province` TEXT, `city` TEXT, `region` TEXT, `address` TEXT, `addressCode` TEXT, `updateTimeStr` TEXT, `isDeleted` INTEGER NOT NULL)");
                // With only four columns, this is the smallest per-user table. Nothing stops two
                // rows from holding the same packageCode for one user.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_package_activation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `packageCode` TEXT, `activationCode` TEXT)");
                // The music table has no user column and no NOT NULL field besides id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `type` TEXT, `filePath` TEXT, `updateTimeStr` TEXT)");
                // The three has/is columns are NOT NULL integers. The version and path fields are
                // nullable apart from versionCode.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_app` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `versionName` TEXT, `versionCode` INTEGER NOT NULL, `filePath` TEXT, `deviceVersionName` TEXT, `deviceFilePath` TEXT, `localFilePath` TEXT, `localDeviceFilePath` TEXT, `hasDownloadedFile` INTEGER NOT NULL, `hasDownloadedDeviceFile` INTEGER NOT NULL, `isForced` INTEGER NOT NULL)");
                // `index` is NOT NULL. productCode links images to unit_product rows by value
                // only.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_product_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER NOT NULL, `productCode` TEXT, `filePath` TEXT)");
                // This table holds the schema identity that is checked when the file is opened. It
                // is created with the other tables so that a fresh file already carries it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running this again
                // overwrites the stored hash instead of adding a second one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"654935f45690c953b79dfd0079da8bfc\")");
            }

            // Drops the seventeen entity tables but not room_master_table. Its hash row is
            // overwritten by the INSERT OR REPLACE when createAllTables next runs.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table declares a foreign key, so the order of these drops makes no
                // difference.
                _db.execSQL("DROP TABLE IF EXISTS `unit`");
                _db.execSQL("DROP TABLE IF EXISTS `svg_path`");
                _db.execSQL("DROP TABLE IF EXISTS `path_action_item`");
                _db.execSQL("DROP TABLE IF EXISTS `user_login`");
                _db.execSQL("DROP TABLE IF EXISTS `user_profile`");
                _db.execSQL("DROP TABLE IF EXISTS `unit_free_image`");
                _db.execSQL("DROP TABLE IF EXISTS `word`");
                _db.execSQL("DROP TABLE IF EXISTS `category`");
                _db.execSQL("DROP TABLE IF EXISTS `unit_product`");
                _db.execSQL("DROP TABLE IF EXISTS `unit_buy_product`");
                _db.execSQL("DROP TABLE IF EXISTS `unit_study_word`");
                _db.execSQL("DROP TABLE IF EXISTS `unit_user_play`");
                _db.execSQL("DROP TABLE IF EXISTS `address`");
                _db.execSQL("DROP TABLE IF EXISTS `unit_package_activation`");
                _db.execSQL("DROP TABLE IF EXISTS `music`");
                _db.execSQL("DROP TABLE IF EXISTS `unit_app`");
                _db.execSQL("DROP TABLE IF EXISTS `unit_product_image`");
            }

            // Runs once the tables exist on a newly created file. Each registered callback
            // receives the same database, in list order.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null, which is why it is checked before the loop.
                if (mCallbacks != null) {
                    // The size is read once before the loop starts, so a callback added to the
                    // list during the loop is not invoked this time.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs every time the file is opened, after any creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the tracker is initialised, because the tracker
                // works on this same connection.
                mDatabase = _db;
                // This runs before the user callbacks, so any query they issue already goes
                // through tracking.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // For each table in turn, this builds the expected TableInfo from a column list that
            // mirrors createAllTables. It then reads the real schema with TableInfo.read and
            // compares the two. The first mismatch throws an IllegalStateException whose message
            // holds both descriptions, and the tables after it are not checked.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // The initial capacity of 18 equals unit's column count. The Column arguments are
                // name, type, notNull and primary-key position: 1 marks the first and only key
                // column, id, and 0 marks every column outside the key.
                final HashMap<String, TableInfo.Column> _columnsUnit = new HashMap<String, TableInfo.Column>(18);
                _columnsUnit.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUnit.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
                _columnsUnit.put("unique_mark", new TableInfo.Column("unique_mark", "TEXT", false, 0));
                _columnsUnit.put("width", new TableInfo.Column("width", "REAL", true, 0));
                _columnsUnit.put("height", new TableInfo.Column("height", "REAL", true, 0));
                _columnsUnit.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsUnit.put("picturePath", new TableInfo.Column("picturePath", "TEXT", false, 0));
                _columnsUnit.put("showPicturePath", new TableInfo.Column("showPicturePath", "TEXT", false, 0));
                _columnsUnit.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsUnit.put("updateTimeStr", new TableInfo.Column("updateTimeStr", "TEXT", false, 0));
                _columnsUnit.put("packageCode", new TableInfo.Column("packageCode", "TEXT", false, 0));
                _columnsUnit.put("levelCode", new TableInfo.Column("levelCode", "TEXT", false, 0));
                _columnsUnit.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", false, 0));
                // The map key and the column name are the unquoted word index, while the CREATE
                // statement needs backquotes around it.
                _columnsUnit.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
                _columnsUnit.put("BGMFilePath", new TableInfo.Column("BGMFilePath", "TEXT", false, 0));
                _columnsUnit.put("beginGifFilePath", new TableInfo.Column("beginGifFilePath", "TEXT", false, 0));
                _columnsUnit.put("batchNo", new TableInfo.Column("batchNo", "TEXT", false, 0));
                _columnsUnit.put("score", new TableInfo.Column("score", "REAL", true, 0));
                // Empty sets mean the existing table must have no foreign keys and no indices. If
                // an index were added in createAllTables but not here, the comparison would fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnit = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnit = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnit = new TableInfo("unit", _columnsUnit, _foreignKeysUnit, _indicesUnit);
                // Reads the live schema of unit from the opened file, including columns, foreign
                // keys and indices.
                final TableInfo _existingUnit = TableInfo.read(_db, "unit");
                // A single difference is enough to throw. For example, if a migration created
                // user_id without NOT NULL, the expected notNull=true would not match what was
                // read.
                if (! _infoUnit.equals(_existingUnit)) {
                    // The message names the table, followed by the expected and found
                    // descriptions, so the exception text alone shows which column differs.
                    throw new IllegalStateException("Migration didn't properly handle unit(com.evretec.playimageclient.domain.Unit).\n"
                            + " Expected:\n" + _infoUnit + "\n"
                            + " Found:\n" + _existingUnit);
                }
                // svg_path is checked against ten columns. angle and index are the NOT NULL
                // integers besides id and unitId.
                final HashMap<String, TableInfo.Column> _columnsSvgPath = new HashMap<String, TableInfo.Column>(10);
                _columnsSvgPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSvgPath.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0));
                _columnsSvgPath.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsSvgPath.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsSvgPath.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
                _columnsSvgPath.put("matrix", new TableInfo.Column("matrix", "TEXT", false, 0));
                _columnsSvgPath.put("angle", new TableInfo.Column("angle", "INTEGER", true, 0));
                _columnsSvgPath.put("endGifFilePath", new TableInfo.Column("endGifFilePath", "TEXT", false, 0));
                _columnsSvgPath.put("endStayGifFilePath", new TableInfo.Column("endStayGifFilePath", "TEXT", false, 0));
                _columnsSvgPath.put("endMusicFilePath", new TableInfo.Column("endMusicFilePath", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSvgPath = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSvgPath = new HashSet<TableInfo.Index>(0);
                // Uses the same empty foreign-key and index sets as unit, matching the CREATE
                // statement, which declares neither.
                final TableInfo _infoSvgPath = new TableInfo("svg_path", _columnsSvgPath, _foreignKeysSvgPath, _indicesSvgPath);
                final TableInfo _existingSvgPath = TableInfo.read(_db, "svg_path");
                if (! _infoSvgPath.equals(_existingSvgPath)) {
                    throw new IllegalStateException("Migration didn't properly handle svg_path(com.evretec.playimageclient.domain.SVGPath).\n"
                            + " Expected:\n" + _infoSvgPath + "\n"
                            + " Found:\n" + _existingSvgPath);
                }
                // path_action_item is checked against nine columns. Its NOT NULL integers are id,
                // pathId, unitId, index, length and word_num.
                final HashMap<String, TableInfo.Column> _columnsPathActionItem = new HashMap<String, TableInfo.Column>(9);
                _columnsPathActionItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPathActionItem.put("pathId", new TableInfo.Column("pathId", "INTEGER", true, 0));
                _columnsPathActionItem.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0));
                _columnsPathActionItem.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0));
                _columnsPathActionItem.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
                _columnsPathActionItem.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
                _columnsPathActionItem.put("length", new TableInfo.Column("length", "INTEGER", true, 0));
                _columnsPathActionItem.put("word", new TableInfo.Column("word", "TEXT", false, 0));
                _columnsPathActionItem.put("word_num", new TableInfo.Column("word_num", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPathActionItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPathActionItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPathActionItem = new TableInfo("path_action_item", _columnsPathActionItem, _foreignKeysPathActionItem, _indicesPathActionItem);
                // Reads the live path_action_item schema so it can be compared with the nine
                // columns above.
                final TableInfo _existingPathActionItem = TableInfo.read(_db, "path_action_item");
                if (! _infoPathActionItem.equals(_existingPathActionItem)) {
                    throw new IllegalStateException("Migration didn't properly handle path_action_item(com.evretec.playimageclient.domain.PathActionItem).\n"
                            + " Expected:\n" + _infoPathActionItem + "\n"
                            + " Found:\n" + _existingPathActionItem);
                }
                // user_login is checked against twelve columns, including the two snake_case time
                // strings update_time_str and create_time_str.
                final HashMap<String, TableInfo.Column> _columnsUserLogin = new HashMap<String, TableInfo.Column>(12);
                _columnsUserLogin.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUserLogin.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
                _columnsUserLogin.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
                _columnsUserLogin.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0));
                _columnsUserLogin.put("token_type", new TableInfo.Column("token_type", "TEXT", false, 0));
                _columnsUserLogin.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", true, 0));
                _columnsUserLogin.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0));
                _columnsUserLogin.put("issued", new TableInfo.Column("issued", "INTEGER", true, 0));
                _columnsUserLogin.put("expires", new TableInfo.Column("expires", "INTEGER", true, 0));
                _columnsUserLogin.put("has_mobile_access", new TableInfo.Column("has_mobile_access", "INTEGER", true, 0));
                _columnsUserLogin.put("update_time_str", new TableInfo.Column("update_time_str", "TEXT", false, 0));
                _columnsUserLogin.put("create_time_str", new TableInfo.Column("create_time_str", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserLogin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserLogin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserLogin = new TableInfo("user_login", _columnsUserLogin, _foreignKeysUserLogin, _indicesUserLogin);
                // If any of the three token columns had become NOT NULL during a migration, the
                // comparison fails here.
                final TableInfo _existingUserLogin = TableInfo.read(_db, "user_login");
                if (! _infoUserLogin.equals(_existingUserLogin)) {
                    throw new IllegalStateException("Migration didn't properly handle user_login(com.evretec.playimageclient.domain.UserLogin).\n"
                            + " Expected:\n" + _infoUserLogin + "\n"
                            + " Found:\n" + _existingUserLogin);
                }
                // user_profile is checked against eight columns. Note updateTimeStr in camelCase
                // beside birthday_str in snake_case, and both spellings must match the table
                // exactly.
                final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(8);
                _columnsUserProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUserProfile.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
                _columnsUserProfile.put("profile_image_path", new TableInfo.Column("profile_image_path", "TEXT", false, 0));
                _columnsUserProfile.put("language", new TableInfo.Column("language", "INTEGER", true, 0));
                _columnsUserProfile.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
                _columnsUserProfile.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0));
                _columnsUserProfile.put("birthday_str", new TableInfo.Column("birthday_str", "TEXT", false, 0));
                _columnsUserProfile.put("updateTimeStr", new TableInfo.Column("updateTimeStr", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserProfile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserProfile = new TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
                final TableInfo _existingUserProfile = TableInfo.read(_db, "user_profile");
                if (! _infoUserProfile.equals(_existingUserProfile)) {
                    throw new IllegalStateException("Migration didn't properly handle user_profile(com.evretec.playimageclient.domain.UserProfile).\n"
                            + " Expected:\n" + _infoUserProfile + "\n"
                            + " Found:\n" + _existingUserProfile);
                }
                // unit_free_image is checked against five columns, with file_path spelled in
                // snake_case.
                final HashMap<String, TableInfo.Column> _columnsUnitFreeImage = new HashMap<String, TableInfo.Column>(5);
                _columnsUnitFreeImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUnitFreeImage.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
                _columnsUnitFreeImage.put("unique_mark", new TableInfo.Column("unique_mark", "TEXT", false, 0));
                _columnsUnitFreeImage.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
                _columnsUnitFreeImage.put("updateTimeStr", new TableInfo.Column("updateTimeStr", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnitFreeImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnitFreeImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnitFreeImage = new TableInfo("unit_free_image", _columnsUnitFreeImage, _foreignKeysUnitFreeImage, _indicesUnitFreeImage);
                final TableInfo _existingUnitFreeImage = TableInfo.read(_db, "unit_free_image");
                if (! _infoUnitFreeImage.equals(_existingUnitFreeImage)) {
                    throw new IllegalStateException("Migration didn't properly handle unit_free_image(com.evretec.playimageclient.domain.UnitFreeImage).\n"
                            + " Expected:\n" + _infoUnitFreeImage + "\n"
                            + " Found:\n" + _existingUnitFreeImage);
                }
                // word is checked against six columns, with word_num as a NOT NULL integer.
                final HashMap<String, TableInfo.Column> _columnsWord = new HashMap<String, TableInfo.Column>(6);
                _columnsWord.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsWord.put("word_code", new TableInfo.Column("word_code", "TEXT", false, 0));
                _columnsWord.put("word_num", new TableInfo.Column("word_num", "INTEGER", true, 0));
                _columnsWord.put("word", new TableInfo.Column("word", "TEXT", false, 0));
                _columnsWord.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
                _columnsWord.put("updateTimeStr", new TableInfo.Column("updateTimeStr", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWord = new TableInfo("word", _columnsWord, _foreignKeysWord, _indicesWord);
                final TableInfo _existingWord = TableInfo.read(_db, "word");
                if (! _infoWord.equals(_existingWord)) {
                    throw new IllegalStateException("Migration didn't properly handle word(com.evretec.playimageclient.domain.Word).\n"
                            + " Expected:\n" + _infoWord + "\n"
                            + " Found:\n" + _existingWord);
                }
                // category is checked against six columns. index is the only NOT NULL integer
                // besides id.
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
                _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCategory.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
                _columnsCategory.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                _columnsCategory.put("levelCode", new TableInfo.Column("levelCode", "TEXT", false, 0));
                _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsCategory.put("updateTimeStr", new TableInfo.Column("updateTimeStr", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(_db, "category");
                if (! _infoCategory.equals(_existingCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle category(com.evretec.playimageclient.domain.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // unit_product is checked against twelve columns. price is REAL with notNull true,
                // matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsUnitProduct = new HashMap<String, TableInfo.Column>(12);
                _columnsUnitProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUnitProduct.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
                _columnsUnitProduct.put("price", new TableInfo.Column("price", "REAL", true, 0));
                _columnsUnitProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsUnitProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsUnitProduct.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
                _columnsUnitProduct.put("promotionCode", new TableInfo.Column("promotionCode", "TEXT", false, 0));
                _columnsUnitProduct.put("longPicturePath", new TableInfo.Column("longPicturePath", "TEXT", false, 0));
                _columnsUnitProduct.put("showPicturePath", new TableInfo.Column("showPicturePath", "TEXT", false, 0));
                _columnsUnitProduct.put("containDevice", new TableInfo.Column("containDevice", "INTEGER", true, 0));
                _columnsUnitProduct.put("containPackage", new TableInfo.Column("containPackage", "INTEGER", true, 0));
                _columnsUnitProduct.put("updateTimeStr", new TableInfo.Column("updateTimeStr", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnitProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnitProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnitProduct = new TableInfo("unit_product", _columnsUnitProduct, _foreignKeysUnitProduct, _indicesUnitProduct);
                final TableInfo _existingUnitProduct = TableInfo.read(_db, "unit_product");
                if (! _infoUnitProduct.equals(_existingUnitProduct)) {
                    throw new IllegalStateException("Migration didn't properly handle unit_product(com.evretec.playimageclient.domain.UnitProduct).\n"
                            + " Expected:\n" + _infoUnitProduct + "\n"
                            + " Found:\n" + _existingUnitProduct);
                }
                // unit_buy_product is checked against twelve columns. deviceType is the only NOT
                // NULL column besides id and user_id.
                final HashMap<String, TableInfo.Column> _columnsUnitBuyProduct = new HashMap<String, TableInfo.Column>(12);
                _columnsUnitBuyProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUnitBuyProduct.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
                _columnsUnitBuyProduct.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
                _columnsUnitBuyProduct.put("tradeNo", new TableInfo.Column("tradeNo", "TEXT", false, 0));
                _columnsUnitBuyProduct.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsUnitBuyProduct.put("updateTimeStr", new TableInfo.Column("updateTimeStr", "TEXT", false, 0));
                _columnsUnitBuyProduct.put("buyTimeStr", new TableInfo.Column("buyTimeStr", "TEXT", false, 0));
                _columnsUnitBuyProduct.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsUnitBuyProduct.put("addressCode", new TableInfo.Column("addressCode", "TEXT", false, 0));
                _columnsUnitBuyProduct.put("buyerName", new TableInfo.Column("buyerName", "TEXT", false, 0));
                _columnsUnitBuyProduct.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
                _columnsUnitBuyProduct.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnitBuyProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnitBuyProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnitBuyProduct = new TableInfo("unit_buy_product", _columnsUnitBuyProduct, _foreignKeysUnitBuyProduct, _indicesUnitBuyProduct);
                final TableInfo _existingUnitBuyProduct = TableInfo.read(_db, "unit_buy_product");
                if (! _infoUnitBuyProduct.equals(_existingUnitBuyProduct)) {
                    throw new IllegalStateException("Migration didn't properly handle unit_buy_product(com.evretec.playimageclient.domain.UnitBuyProduct).\n"
                            + " Expected:\n" + _infoUnitBuyProduct + "\n"
                            + " Found:\n" + _existingUnitBuyProduct);
                }
                // unit_study_word is checked against eight columns, including uniqueMark in
                // camelCase.
                final HashMap<String, TableInfo.Column> _columnsUnitStudyWord = new HashMap<String, TableInfo.Column>(8);
                _columnsUnitStudyWord.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUnitStudyWord.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
                _columnsUnitStudyWord.put("uniqueMark", new TableInfo.Column("uniqueMark", "TEXT", false, 0));
                _columnsUnitStudyWord.put("study_code", new TableInfo.Column("study_code", "TEXT", false, 0));
                _columnsUnitStudyWord.put("word", new TableInfo.Column("word", "TEXT", false, 0));
                _columnsUnitStudyWord.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsUnitStudyWord.put("updateTimeStr", new TableInfo.Column("updateTimeStr", "TEXT", false, 0));
                _columnsUnitStudyWord.put("studyTimeStr", new TableInfo.Column("studyTimeStr", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnitStudyWord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnitStudyWord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnitStudyWord = new TableInfo("unit_study_word", _columnsUnitStudyWord, _foreignKeysUnitStudyWord, _indicesUnitStudyWord);
                final TableInfo _existingUnitStudyWord = TableInfo.read(_db, "unit_study_word");
                if (! _infoUnitStudyWord.equals(_existingUnitStudyWord)) {
                    throw new IllegalStateException("Migration didn't properly handle unit_study_word(com.evretec.playimageclient.domain.UnitStudyWord).\n"
                            + " Expected:\n" + _infoUnitStudyWord + "\n"
                            + " Found:\n" + _existingUnitStudyWord);
                }
                // unit_user_play is checked against six columns.
                final HashMap<String, TableInfo.Column> _columnsUnitUserPlay = new HashMap<String, TableInfo.Column>(6);
                _columnsUnitUserPlay.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUnitUserPlay.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
                _columnsUnitUserPlay.put("uniqueMark", new TableInfo.Column("uniqueMark", "TEXT", false, 0));
                _columnsUnitUserPlay.put("playCode", new TableInfo.Column("playCode", "TEXT", false, 0));
                _columnsUnitUserPlay.put("finishTimeStr", new TableInfo.Column("finishTimeStr", "TEXT", false, 0));
                _columnsUnitUserPlay.put("updateTimeStr", new TableInfo.Column("updateTimeStr", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnitUserPlay = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnitUserPlay = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnitUserPlay = new TableInfo("unit_user_play", _columnsUnitUserPlay, _foreignKeysUnitUserPlay, _indicesUnitUserPlay);
                final TableInfo _existingUnitUserPlay = TableInfo.read(_db, "unit_user_play");
                if (! _infoUnitUserPlay.equals(_existingUnitUserPlay)) {
                    throw new IllegalStateException("Migration didn't properly handle unit_user_play(com.evretec.playimageclient.domain.UnitUserPlay).\n"
                            + " Expected:\n" + _infoUnitUserPlay + "\n"
                            + " Found:\n" + _existingUnitUserPlay);
                }
                // address is checked against eleven columns. userId is used here instead of
                // user_id.
                final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(11);
                _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAddress.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
                _columnsAddress.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
                _columnsAddress.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
                _columnsAddress.put("province", new TableInfo.Column("province", "TEXT", false, 0));
                _columnsAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                _columnsAddress.put("region", new TableInfo.Column("region", "TEXT", false, 0));
                _columnsAddress.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsAddress.put("addressCode", new TableInfo.Column("addressCode", "TEXT", false, 0));
                _columnsAddress.put("updateTimeStr", new TableInfo.Column("updateTimeStr", "TEXT", false, 0));
                // isDeleted must read back as a NOT NULL INTEGER.
                _columnsAddress.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
                final TableInfo _existingAddress = TableInfo.read(_db, "address");
                if (! _infoAddress.equals(_existingAddress)) {
                    throw new IllegalStateException("Migration didn't properly handle address(com.evretec.playimageclient.domain.Address).\n"
                            + " Expected:\n" + _infoAddress + "\n"
                            + " Found:\n" + _existingAddress);
                }
                // unit_package_activation is checked against four columns.
                final HashMap<String, TableInfo.Column> _columnsUnitPackageActivation = new HashMap<String, TableInfo.Column>(4);
                _columnsUnitPackageActivation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUnitPackageActivation.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
                _columnsUnitPackageActivation.put("packageCode", new TableInfo.Column("packageCode", "TEXT", false, 0));
                _columnsUnitPackageActivation.put("activationCode", new TableInfo.Column("activationCode", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnitPackageActivation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnitPackageActivation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnitPackageActivation = new TableInfo("unit_package_activation", _columnsUnitPackageActivation, _foreignKeysUnitPackageActivation, _indicesUnitPackageActivation);
                final TableInfo _existingUnitPackageActivation = TableInfo.read(_db, "unit_package_activation");
                if (! _infoUnitPackageActivation.equals(_existingUnitPackageActivation)) {
                    throw new IllegalStateException("Migration didn't properly handle unit_package_activation(com.evretec.playimageclient.domain.UnitPackageActivation).\n"
                            + " Expected:\n" + _infoUnitPackageActivation + "\n"
                            + " Found:\n" + _existingUnitPackageActivation);
                }
                // music is checked against five columns, with only id as NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsMusic = new HashMap<String, TableInfo.Column>(5);
                _columnsMusic.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMusic.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                _columnsMusic.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsMusic.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
                _columnsMusic.put("updateTimeStr", new TableInfo.Column("updateTimeStr", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMusic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMusic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMusic = new TableInfo("music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
                final TableInfo _existingMusic = TableInfo.read(_db, "music");
                if (! _infoMusic.equals(_existingMusic)) {
                    throw new IllegalStateException("Migration didn't properly handle music(com.evretec.playimageclient.domain.Music).\n"
                            + " Expected:\n" + _infoMusic + "\n"
                            + " Found:\n" + _existingMusic);
                }
                // unit_app is checked against eleven columns. versionCode and the three flag
                // columns are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsUnitApp = new HashMap<String, TableInfo.Column>(11);
                _columnsUnitApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUnitApp.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0));
                _columnsUnitApp.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0));
                _columnsUnitApp.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
                _columnsUnitApp.put("deviceVersionName", new TableInfo.Column("deviceVersionName", "TEXT", false, 0));
                _columnsUnitApp.put("deviceFilePath", new TableInfo.Column("deviceFilePath", "TEXT", false, 0));
                _columnsUnitApp.put("localFilePath", new TableInfo.Column("localFilePath", "TEXT", false, 0));
                _columnsUnitApp.put("localDeviceFilePath", new TableInfo.Column("localDeviceFilePath", "TEXT", false, 0));
                _columnsUnitApp.put("hasDownloadedFile", new TableInfo.Column("hasDownloadedFile", "INTEGER", true, 0));
                _columnsUnitApp.put("hasDownloadedDeviceFile", new TableInfo.Column("hasDownloadedDeviceFile", "INTEGER", true, 0));
                _columnsUnitApp.put("isForced", new TableInfo.Column("isForced", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnitApp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnitApp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnitApp = new TableInfo("unit_app", _columnsUnitApp, _foreignKeysUnitApp, _indicesUnitApp);
                final TableInfo _existingUnitApp = TableInfo.read(_db, "unit_app");
                if (! _infoUnitApp.equals(_existingUnitApp)) {
                    throw new IllegalStateException("Migration didn't properly handle unit_app(com.evretec.playimageclient.domain.UnitApp).\n"
                            + " Expected:\n" + _infoUnitApp + "\n"
                            + " Found:\n" + _existingUnitApp);
                }
                // unit_product_image is the last table checked. If it passes, validation returns
                // without an exception.
                final HashMap<String, TableInfo.Column> _columnsUnitProductImage = new HashMap<String, TableInfo.Column>(4);
                _columnsUnitProductImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUnitProductImage.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
                _columnsUnitProductImage.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
                _columnsUnitProductImage.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnitProductImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnitProductImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnitProductImage = new TableInfo("unit_product_image", _columnsUnitProductImage, _foreignKeysUnitProductImage, _indicesUnitProductImage);
                final TableInfo _existingUnitProductImage = TableInfo.read(_db, "unit_product_image");
                if (! _infoUnitProductImage.equals(_existingUnitProductImage)) {
                    throw new IllegalStateException("Migration didn't properly handle unit_product_image(com.evretec.playimageclient.domain.UnitProductImage).\n"
                            + " Expected:\n" + _infoUnitProductImage + "\n"
                            + " Found:\n" + _existingUnitProductImage);
                }
            }
        }, "654935f45690c953b79dfd0079da8bfc", "29f18adcd9c99c8c47220b030a1e076e");
        // The file name comes from configuration.name. With a null name, SupportSQLiteOpenHelper
        // opens an in-memory database instead of a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The helper type comes from the configuration's factory, so this class does not depend on
        // one SQLite implementation.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The tracker is given the same seventeen table names created above. Observers are notified
     * only for changes to listed tables, so a table left out of this list would never trigger
     * them.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "unit","svg_path","path_action_item","user_login","user_profile","unit_free_image","word","category","unit_product","unit_buy_product","unit_study_word","unit_user_play","address","unit_package_activation","music","unit_app","unit_product_image");
    }

    /**
     * Removes every row from all seventeen tables. The schema and room_master_table stay in place.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM below block until
        // they finish.
        super.assertNotMainThread();
        // Opens the file writable, creating or migrating it first if it has not been opened yet.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seventeen DELETEs run in one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            // DELETE without WHERE leaves the AUTOINCREMENT counter in sqlite_sequence as it was.
            // If unit's last id was 57, the next insert after clearing still gets 58, not 1.
            _db.execSQL("DELETE FROM `unit`");
            _db.execSQL("DELETE FROM `svg_path`");
            _db.execSQL("DELETE FROM `path_action_item`");
            _db.execSQL("DELETE FROM `user_login`");
            _db.execSQL("DELETE FROM `user_profile`");
            _db.execSQL("DELETE FROM `unit_free_image`");
            _db.execSQL("DELETE FROM `word`");
            _db.execSQL("DELETE FROM `category`");
            _db.execSQL("DELETE FROM `unit_product`");
            _db.execSQL("DELETE FROM `unit_buy_product`");
            _db.execSQL("DELETE FROM `unit_study_word`");
            _db.execSQL("DELETE FROM `unit_user_play`");
            _db.execSQL("DELETE FROM `address`");
            _db.execSQL("DELETE FROM `unit_package_activation`");
            _db.execSQL("DELETE FROM `music`");
            _db.execSQL("DELETE FROM `unit_app`");
            _db.execSQL("DELETE FROM `unit_product_image`");
            // This is reached only when every DELETE above succeeded. It is what makes
            // endTransaction commit rather than roll back.
            super.setTransactionSuccessful();
        } finally {
            // This runs in finally so the transaction is always closed, even when a DELETE throws.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // If the caller had its own transaction open, the nested endTransaction above leaves
            // it open. VACUUM cannot run inside a transaction, so it is skipped in that case.
            if (!_db.inTransaction()) {
                // Rebuilds the file so the pages freed by the deletes are released.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lazy construction with double-checked locking. The first check avoids the lock once the DAO
     * exists, and the second check, inside the lock, stops two threads that both saw null from
     * building two instances.
     */
    @Override
    public UnitDao getUnitDao() {
        if (_unitDao != null) {
            return _unitDao;
        } else {
            // This instance is the shared lock for every DAO getter, so building one DAO briefly
            // blocks the first-time construction of the others.
            synchronized(this) {
                if(_unitDao == null) {
                    // The DAO receives this database and runs its queries through this instance's
                    // open helper.
                    _unitDao = new UnitDao_Impl(this);
                }
                // The return is inside the lock, so a thread that waited on the lock returns the
                // instance another thread built.
                return _unitDao;
            }
        }
    }

    /**
     * Same lazy pattern as getUnitDao. It builds SVGPathDao_Impl and returns it as SvgPathDao.
     */
    @Override
    public SvgPathDao getSVGPathDao() {
        if (_sVGPathDao != null) {
            return _sVGPathDao;
        } else {
            synchronized(this) {
                if(_sVGPathDao == null) {
                    _sVGPathDao = new SVGPathDao_Impl(this);
                }
                return _sVGPathDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds PathActionItemDao_Impl on first call.
     */
    @Override
    public PathActionItemDao getPathActionItemDao() {
        if (_pathActionItemDao != null) {
            return _pathActionItemDao;
        } else {
            synchronized(this) {
                if(_pathActionItemDao == null) {
                    _pathActionItemDao = new PathActionItemDao_Impl(this);
                }
                return _pathActionItemDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds UserLoginDao_Impl on first call.
     */
    @Override
    public UserLoginDao getUserLoginDao() {
        if (_userLoginDao != null) {
            return _userLoginDao;
        } else {
            synchronized(this) {
                if(_userLoginDao == null) {
                    _userLoginDao = new UserLoginDao_Impl(this);
                }
                return _userLoginDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds UserProfileDao_Impl on first call.
     */
    @Override
    public UserProfileDao getUserProfileDao() {
        if (_userProfileDao != null) {
            return _userProfileDao;
        } else {
            synchronized(this) {
                if(_userProfileDao == null) {
                    _userProfileDao = new UserProfileDao_Impl(this);
                }
                return _userProfileDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds UnitFreeImageDao_Impl on first call.
     */
    @Override
    public UnitFreeImageDao getUnitFreeImageDao() {
        if (_unitFreeImageDao != null) {
            return _unitFreeImageDao;
        } else {
            synchronized(this) {
                if(_unitFreeImageDao == null) {
                    _unitFreeImageDao = new UnitFreeImageDao_Impl(this);
                }
                return _unitFreeImageDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds WordDao_Impl on first call.
     */
    @Override
    public WordDao getWordDao() {
        if (_wordDao != null) {
            return _wordDao;
        } else {
            synchronized(this) {
                if(_wordDao == null) {
                    _wordDao = new WordDao_Impl(this);
                }
                return _wordDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds CategoryDao_Impl on first call.
     */
    @Override
    public CategoryDao getCategoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDao_Impl(this);
                }
                return _categoryDao;
            }
        }
    }

    /**
     * Despite its name, this getter caches and returns the UnitProductDao held in _unitProductDao,
     * built as UnitProductDao_Impl.
     */
    @Override
    public UnitProductDao getUnitPackageDao() {
        if (_unitProductDao != null) {
            return _unitProductDao;
        } else {
            synchronized(this) {
                if(_unitProductDao == null) {
                    _unitProductDao = new UnitProductDao_Impl(this);
                }
                return _unitProductDao;
            }
        }
    }

    /**
     * Despite its name, this getter caches and returns the UnitBuyProductDao held in
     * _unitBuyProductDao.
     */
    @Override
    public UnitBuyProductDao getUnitBuyPackageDao() {
        if (_unitBuyProductDao != null) {
            return _unitBuyProductDao;
        } else {
            synchronized(this) {
                if(_unitBuyProductDao == null) {
                    _unitBuyProductDao = new UnitBuyProductDao_Impl(this);
                }
                return _unitBuyProductDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds UnitStudyWordDao_Impl on first call.
     */
    @Override
    public UnitStudyWordDao getUnitStudyWordDao() {
        if (_unitStudyWordDao != null) {
            return _unitStudyWordDao;
        } else {
            synchronized(this) {
                if(_unitStudyWordDao == null) {
                    _unitStudyWordDao = new UnitStudyWordDao_Impl(this);
                }
                return _unitStudyWordDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds UnitUserPlayDao_Impl on first call.
     */
    @Override
    public UnitUserPlayDao getUnitUserPlayDao() {
        if (_unitUserPlayDao != null) {
            return _unitUserPlayDao;
        } else {
            synchronized(this) {
                if(_unitUserPlayDao == null) {
                    _unitUserPlayDao = new UnitUserPlayDao_Impl(this);
                }
                return _unitUserPlayDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds AddressDao_Impl on first call.
     */
    @Override
    public AddressDao getAddressDao() {
        if (_addressDao != null) {
            return _addressDao;
        } else {
            synchronized(this) {
                if(_addressDao == null) {
                    _addressDao = new AddressDao_Impl(this);
                }
                return _addressDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds UnitPackageActivationDao_Impl on first call.
     */
    @Override
    public UnitPackageActivationDao getUnitPackageActivationDao() {
        if (_unitPackageActivationDao != null) {
            return _unitPackageActivationDao;
        } else {
            synchronized(this) {
                if(_unitPackageActivationDao == null) {
                    _unitPackageActivationDao = new UnitPackageActivationDao_Impl(this);
                }
                return _unitPackageActivationDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds MusicDao_Impl on first call.
     */
    @Override
    public MusicDao getMusicDao() {
        if (_musicDao != null) {
            return _musicDao;
        } else {
            synchronized(this) {
                if(_musicDao == null) {
                    _musicDao = new MusicDao_Impl(this);
                }
                return _musicDao;
            }
        }
    }

    /**
     * Same lazy pattern. It builds UnitAppDao_Impl on first call.
     */
    @Override
    public UnitAppDao getUnitAppDao() {
        if (_unitAppDao != null) {
            return _unitAppDao;
        } else {
            synchronized(this) {
                if(_unitAppDao == null) {
                    _unitAppDao = new UnitAppDao_Impl(this);
                }
                return _unitAppDao;
            }
        }
    }

    /**
     * Same lazy pattern, for the last of the seventeen DAOs. It builds UnitProductImageDao_Impl on
     * first call.
     */
    @Override
    public UnitProductImageDao getUnitProductImageDao() {
        if (_unitProductImageDao != null) {
            return _unitProductImageDao;
        } else {
            synchronized(this) {
                if(_unitProductImageDao == null) {
                    _unitProductImageDao = new UnitProductImageDao_Impl(this);
                }
                return _unitProductImageDao;
            }
        }
    }
}
