/*
 * Holds the integer codes for share content types; the Type annotation is kept only in source and
 * lets lint check that Int parameters use one of these eight values.
 */
package com.if1001.shuixibao.feature.home.group.transmit.entity

import androidx.annotation.IntDef

object Transmit {

    @IntDef(NORMAL, THEME, PUNCH, STYLE, TALENT, EXPERIENCE, FORUM, QUESTION)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    const val NORMAL = 0

    // 分享内容类型
    const val THEME: Int = 1
    const val PUNCH: Int = 2
    const val STYLE: Int = 3
    const val TALENT: Int = 4
    const val EXPERIENCE: Int = 5
    const val FORUM: Int = 6
    const val QUESTION: Int = 7
}
