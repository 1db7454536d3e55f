/*
 * Integer codes for the content types a menu is built for, plus a source-retained annotation that
 * marks Int parameters taking them.
 */
package com.if1001.shuixibao.feature.common.bottomDialog

import kotlin.annotation.AnnotationRetention

object OperationMore {
    const val PUNCH = 1
    const val STYLE = 2
    /**
     * Six is out of sequence but is handled as a style type alongside STYLE.
     */
    const val STYLE_VIDEO = 6
    const val CHAT_QUESTION = 3
    const val CHAT_FORUM = 4
    const val THEME_DETAIL = 5
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type
}
