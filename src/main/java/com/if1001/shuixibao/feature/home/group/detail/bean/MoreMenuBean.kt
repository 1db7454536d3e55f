/*
 * One menu entry: label text, icon resource id and a count.
 */
package com.if1001.shuixibao.feature.home.group.detail.bean

data class MoreMenuBean (
    var category: String,
    var resId: Int,
    var num: Int,
)
