package com.if1001.shuixibao.feature.home.custom.style

/**
 *
 *  desc : 作品列表的显示方式
 */
object StyleMode {
    // 首页列表
    const val HOME = 1
    // 排行榜列表
    const val HOT_LIST = 2
    // 个人中心列表
    const val USER_LIST = 3
}
