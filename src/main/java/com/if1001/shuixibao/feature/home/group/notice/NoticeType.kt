/*
 * Int codes choosing between group notices and forum announcements.
 */
package com.if1001.shuixibao.feature.home.group.notice

object NoticeType {
    const val GROUP = 0
    const val FORUM = 1
}
