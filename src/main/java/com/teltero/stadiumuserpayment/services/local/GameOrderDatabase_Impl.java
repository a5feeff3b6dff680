/*
 * Implements the Room database for the GameOrder table. When Room builds it, createOpenHelper
 * supplies the SQLite helper, and its delegate creates, drops and checks that one table.
 * createInvalidationTracker is also called then. getGameOrderDao lazily hands out a single
 * GameOrderDaoImpl per database, and clearAllTables runs through the same helper.
 */
package com.teltero.stadiumuserpayment.services.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.teltero.stadiumuserpayment.GameOrderDao;
import com.teltero.stadiumuserpayment.GameOrderDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The implementation Room loads by name for GameOrderDatabase (no annotation processor runs). Its
 * DAO is GameOrderDaoImpl.
 */
public final class GameOrderDatabase_Impl extends GameOrderDatabase {
    /**
     * Identity hash of this schema, as Room computes it, so a database made by another build of the
     * same schema opens too.
     */
    public static final String IDENTITY_HASH = "b986aae3e3f0a98e69e2689acc896da7";

    /**
     * Volatile so that the double-checked locking in getGameOrderDao publishes a fully built DAO
     * to other threads.
     */
    private volatile GameOrderDao gameOrderDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 matches the annotation on GameOrderDatabase. The hash is passed both as the
        // identity hash and as the legacy hash, so both checks compare against the same value.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // gameOrderId is the primary key, so a second row with the same id can't be
                // stored.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GameOrder` (`gameOrderId` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`gameOrderId`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `GameOrder`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Room runs its later queries on this handle, and invalidation tracking is set up
                // on the same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>();
                // The arguments after the type say NOT NULL and primary-key position: gameOrderId
                // is key column 1, and status is 0, meaning not part of the key.
                columns.put("gameOrderId", new TableInfo.Column("gameOrderId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("GameOrder", columns, new HashSet<>(), new HashSet<>());
                TableInfo existing = TableInfo.read(db, "GameOrder");
                // Any drift between the file's table and these two columns fails validation, and
                // Room then refuses to open the database.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "GameOrder\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the GameOrder table is observed, with no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "GameOrder");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database allows main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The delete is committed only if setTransactionSuccessful runs; if execSQL throws,
        // endTransaction rolls it back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `GameOrder`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public GameOrderDao getGameOrderDao() {
        // The first check skips the lock once the DAO exists, and the second check keeps two
        // racing threads from each creating one.
        if (gameOrderDao == null) {
            synchronized (this) {
                if (gameOrderDao == null) {
                    gameOrderDao = new GameOrderDaoImpl(this);
                }
            }
        }
        return gameOrderDao;
    }
}
