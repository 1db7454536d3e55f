package com.if1001.shuixibao.feature.home.custom.bean

/**
 * 功能：banner
 *
 */
data class BannerBean(var id: Int = 0, var url: String = "", var title: String = "")
