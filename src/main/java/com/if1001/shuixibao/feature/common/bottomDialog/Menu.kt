/*
 * Integer ids for bottom-sheet menu items: 1 to 6 are share targets matched by the share row, and
 * 7 to 14 are actions matched by the operations row.
 */
package com.if1001.shuixibao.feature.common.bottomDialog

import androidx.annotation.IntDef

object Menu {
    const val CHAT = 1
    const val TALENT = 2
    const val WEI_BO = 3
    const val WE_CHAT = 4
    const val FRIEND_GROUP = 5
    const val QQ = 6

    const val STYLE_COLLECT = 7
    const val TOP = 8
    const val DELETE = 9
    const val REPORT = 10
    const val BAN = 11
    const val BLACK_LIST = 12
    const val COLLECT = 13
    const val ESSENCE = 14


    /**
     * Lint checks Int values annotated with Type against these fourteen ids; source retention
     * drops the annotation from compiled classes.
     */
    @IntDef(
        CHAT,TALENT,WEI_BO,WE_CHAT,FRIEND_GROUP,QQ,
        STYLE_COLLECT,TOP,DELETE,REPORT,BAN,BLACK_LIST,COLLECT,ESSENCE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type


}
