/*
 * Room DAO for latest_notice_table. It inserts rows, replacing any row with the same key, looks up
 * a row by id, and updates existing rows.
 */
package com.if1001.shuixibao.feature.home.group.detail.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.if1001.shuixibao.feature.home.group.detail.bean.LatestNoticeBean

@Dao
interface LatestNoticeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLatestNotice(latestNoticeBean: LatestNoticeBean)

    @Query("SELECT * FROM latest_notice_table WHERE id IN (:id)")
    fun findLatestNotice(id: Int): LatestNoticeBean

    /**
     * Update matches rows by primary key; a bean whose key has no row changes nothing.
     */
    @Update
    fun updateLatestNotice(latestNoticeBean: LatestNoticeBean)

}
