/*
 * Integer codes for theme kinds, plus a source-only Mode annotation.
 */
package com.if1001.shuixibao.feature.home.group.theme

object ThemeType {

    const val NORMAL = 1

    const val BREAKAWAY = 2

    @Retention(AnnotationRetention.SOURCE)
    annotation class Mode
}
