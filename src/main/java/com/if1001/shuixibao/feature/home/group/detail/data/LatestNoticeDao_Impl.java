/*
 * Maps LatestNoticeBean rows to and from latest_notice_table on the database passed in. Both
 * writes share bindRow for parameters 1 to 5, and each runs in its own transaction; the update
 * adds parameter 6 as its WHERE key. findLatestNotice reads one row back by group id.
 */
package com.if1001.shuixibao.feature.home.group.detail.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.if1001.shuixibao.feature.home.group.detail.bean.LatestNoticeBean;

/** LatestNoticeDao over latest_notice_table (what Room's annotation processor would write). */
public final class LatestNoticeDao_Impl implements LatestNoticeDao {
    private final RoomDatabase db;
    /**
     * INSERT OR REPLACE means a second insert for the same group id overwrites that group's row
     * instead of failing.
     */
    private final EntityInsertionAdapter<LatestNoticeBean> insert;
    /**
     * UPDATE OR ABORT changes only an existing row; if no row has that group id, it matches
     * nothing.
     */
    private final EntityDeletionOrUpdateAdapter<LatestNoticeBean> update;

    public LatestNoticeDao_Impl(RoomDatabase db) {
        this.db = db;
        insert = new EntityInsertionAdapter<LatestNoticeBean>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `latest_notice_table` (`id`,`notice_id`,`title`,`createTime`,`content`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, LatestNoticeBean value) {
                bindRow(stmt, value);
            }
        };
        update = new EntityDeletionOrUpdateAdapter<LatestNoticeBean>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `latest_notice_table` SET `id` = ?,`notice_id` = ?,`title` = ?,`createTime` = ?,`content` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, LatestNoticeBean value) {
                bindRow(stmt, value);
                // Parameter 6 is the WHERE key, the group id again, so the row is found under its
                // current key.
                stmt.bindLong(6, value.getGroupId());
            }
        };
    }

    /**
     * The parameter order must match the column list in both queries: 1 group id, 2 notice id, 3
     * title, 4 createTime, 5 content. A null title or content is bound as SQL NULL, which those
     * columns allow.
     */
    private static void bindRow(SupportSQLiteStatement stmt, LatestNoticeBean value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getId());
        if (value.getTitle() == null) stmt.bindNull(3); else stmt.bindString(3, value.getTitle());
        stmt.bindLong(4, value.getCreateTime());
        if (value.getContent() == null) stmt.bindNull(5); else stmt.bindString(5, value.getContent());
    }

    @Override
    public void insertLatestNotice(LatestNoticeBean latestNoticeBean) {
        // Room check that this blocking call is not made inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        // setTransactionSuccessful runs only if the insert returns normally; otherwise
        // endTransaction in finally rolls the insert back.
        try {
            insert.insert(latestNoticeBean);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LatestNoticeBean findLatestNotice(int id) {
        // IN with one bound value works as an equality test on the group id key.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM latest_notice_table WHERE id IN (?)", 1);
        query.bindLong(1, id);
        db.assertNotSuspendingTransaction();
        Cursor c = db.query(query);
        try {
            // A group with no saved notice yields null.
            if (!c.moveToFirst()) return null;
            // Columns are looked up by name, so the column order SELECT * returns does not matter.
            return new LatestNoticeBean(c.getInt(c.getColumnIndexOrThrow("id")), c.getInt(c.getColumnIndexOrThrow("notice_id")),
                    c.getString(c.getColumnIndexOrThrow("title")), c.getLong(c.getColumnIndexOrThrow("createTime")),
                    c.getString(c.getColumnIndexOrThrow("content")));
        } finally {
            // The cursor is closed and the pooled query released on every path, including the
            // early null return.
            c.close();
            query.release();
        }
    }

    @Override
    public void updateLatestNotice(LatestNoticeBean latestNoticeBean) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle runs the UPDATE for this bean; if it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back.
            update.handle(latestNoticeBean);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
