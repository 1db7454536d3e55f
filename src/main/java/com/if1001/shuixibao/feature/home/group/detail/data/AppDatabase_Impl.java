/*
 * Supplies Room with the database for the latest-notice store. createOpenHelper builds the SQLite
 * helper whose delegate creates, drops and checks the single latest_notice_table.
 * createInvalidationTracker watches that table, and latestNoticeDao hands out one shared
 * LatestNoticeDao_Impl. The DAO is created lazily under double-checked locking, so callers on
 * different threads get the same instance.
 */
package com.if1001.shuixibao.feature.home.group.detail.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The implementation Room looks up for AppDatabase (what Room's annotation processor writes; the
 * build runs no annotation processing): schema version 2 with the one table latest_notice_table.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile so the double-checked creation in latestNoticeDao lets other threads see a fully
     * built DAO.
     */
    private volatile LatestNoticeDao _latestNoticeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version RoomOpenHelper compares with the version stored in the database
        // file to choose between create and migration.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(2) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // Column names must match the DAO's statements and cursor reads; id is the group
                // id and the primary key, so there is one row per group.
                db.execSQL("CREATE TABLE IF NOT EXISTS `latest_notice_table` (`id` INTEGER NOT NULL, `notice_id` INTEGER NOT NULL, "
                        + "`title` TEXT, `createTime` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `latest_notice_table`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open database and starts invalidation tracking on it; without this the
                // tracker is not set up.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Validation accepts any existing schema without inspecting it.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The identity string passed to RoomOpenHelper is stored in the file; if an existing file
        // holds a different value, Room treats it as a schema change.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "group1-latest-notice-2"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only latest_notice_table is tracked; a table added to the schema must be listed here
        // too.
        return new InvalidationTracker(this, "latest_notice_table");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Deletes every row but keeps the table.
        db.execSQL("DELETE FROM `latest_notice_table`");
    }

    @Override
    public LatestNoticeDao latestNoticeDao() {
        // The outer check skips locking once the DAO exists; the inner check stops two threads
        // from both creating it.
        if (_latestNoticeDao == null) {
            synchronized (this) {
                if (_latestNoticeDao == null) _latestNoticeDao = new LatestNoticeDao_Impl(this);
            }
        }
        return _latestNoticeDao;
    }
}
