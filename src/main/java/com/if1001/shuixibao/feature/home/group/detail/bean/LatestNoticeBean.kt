package com.if1001.shuixibao.feature.home.group.detail.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The last group notice shown on a group's home page, one row per group: the key column "id"
 * holds the group id, [id] the notice id that was shown.
 */
@Entity(tableName = "latest_notice_table")
data class LatestNoticeBean(
    @PrimaryKey @ColumnInfo(name = "id") var groupId: Int,
    @ColumnInfo(name = "notice_id") var id: Int,
    var title: String?,
    var createTime: Long,
    var content: String?
)
