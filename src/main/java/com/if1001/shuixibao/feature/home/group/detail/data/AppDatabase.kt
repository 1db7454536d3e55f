/*
 * Room database for LatestNoticeBean rows. It is built lazily once and then shared as a single
 * instance across the process. Callers get it through getInstance and then reach the table through
 * latestNoticeDao.
 */
package com.if1001.shuixibao.feature.home.group.detail.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.if1001.shuixibao.feature.home.group.detail.bean.LatestNoticeBean

@Database(entities = [LatestNoticeBean::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun latestNoticeDao(): LatestNoticeDao

    companion object {
        /**
         * Volatile makes the instance written by one thread visible to the unlocked check in other
         * threads.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase? {
            // Double-checked locking. The outer check skips the lock once the database exists. The
            // inner check stops two racing threads from each building a database.
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
            return instance
        }

        /**
         * allowMainThreadQueries lets DAO calls run on the UI thread.
         * fallbackToDestructiveMigration drops and recreates the tables when the version changes
         * without a migration, so stored notices are lost.
         */
        private fun buildDatabase(context: Context) = Room
            .databaseBuilder(
                context,
                AppDatabase::class.java, GROUP_TABLE
            ).allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }
}
