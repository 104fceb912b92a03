/*
 * Declares the app's one Room database file, with seventeen entity tables and one accessor for
 * each DAO. getInstance builds the database lazily on its first call and returns the same object
 * to every later caller, so every DAO works against one open database. Callers take a DAO from
 * that instance and run their queries through it.
 */
package com.evretec.playimageclient.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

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
import app.db.entity.Address;
import app.db.entity.Category;
import app.db.entity.Music;
import app.db.entity.PathActionItem;
import app.db.entity.SvgPath;
import app.db.entity.Unit;
import app.db.entity.UnitApp;
import app.db.entity.UnitBuyProduct;
import app.db.entity.UnitFreeImage;
import app.db.entity.UnitPackageActivation;
import app.db.entity.UnitProduct;
import app.db.entity.UnitProductImage;
import app.db.entity.UnitStudyWord;
import app.db.entity.UnitUserPlay;
import app.db.entity.UserLogin;
import app.db.entity.UserProfile;
import app.db.entity.WordEntity;

/**
 * The app's Room database (schema version 1). Room builds the committed AppDatabase_Impl; no
 * annotation processor runs, so the annotation only documents the tables.
 */
@Database(entities = {Unit.class, SvgPath.class, PathActionItem.class, UserLogin.class, UserProfile.class,
        UnitFreeImage.class, WordEntity.class, Category.class, UnitProduct.class, UnitBuyProduct.class,
        UnitStudyWord.class, UnitUserPlay.class, Address.class, UnitPackageActivation.class, Music.class,
        UnitApp.class, UnitProductImage.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Room resolves this name in the app's database directory. Changing it opens a new, empty
    // database and leaves the old file in place.
    private static final String DATABASE_NAME = "play_image.db";
    // volatile makes a fully built instance visible to threads that read it outside the lock in
    // the first null check.
    private static volatile AppDatabase instance;

    /**
     * The one database of the app, built on the first call. Repositories and screens query it on
     * their own threads, the main thread included.
     */
    public static AppDatabase getInstance(Context context) {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is kept instead of the caller's, so a passed
                    // activity is not held by the static instance. Later calls ignore their
                    // context argument.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract UnitDao getUnitDao();

    public abstract SvgPathDao getSVGPathDao();

    public abstract PathActionItemDao getPathActionItemDao();

    public abstract UserLoginDao getUserLoginDao();

    public abstract UserProfileDao getUserProfileDao();

    public abstract UnitFreeImageDao getUnitFreeImageDao();

    public abstract WordDao getWordDao();

    public abstract CategoryDao getCategoryDao();

    public abstract UnitProductDao getUnitPackageDao();

    public abstract UnitBuyProductDao getUnitBuyPackageDao();

    public abstract UnitStudyWordDao getUnitStudyWordDao();

    public abstract UnitUserPlayDao getUnitUserPlayDao();

    public abstract AddressDao getAddressDao();

    public abstract UnitPackageActivationDao getUnitPackageActivationDao();

    public abstract MusicDao getMusicDao();

    public abstract UnitAppDao getUnitAppDao();

    public abstract UnitProductImageDao getUnitProductImageDao();
}
