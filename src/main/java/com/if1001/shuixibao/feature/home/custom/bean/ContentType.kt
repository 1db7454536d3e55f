/*
 * Integer codes 1 to 6 naming the home page content sections.
 */
package com.if1001.shuixibao.feature.home.custom.bean

object ContentType {
    const val HOT_GROUP = 1
    const val HOT_THEME = 2
    const val STYLE = 3
    const val LIVE = 4
    const val FORUM = 5
    const val USER_GROUP = 6
}
