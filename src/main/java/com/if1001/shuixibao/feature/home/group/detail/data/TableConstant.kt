package com.if1001.shuixibao.feature.home.group.detail.data

/**
 * 数据库常量
 */
const val GROUP_TABLE = "group_table.db"
