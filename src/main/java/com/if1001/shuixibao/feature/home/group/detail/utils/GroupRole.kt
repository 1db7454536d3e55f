/*
 * Integer codes for member roles: owner 1, manager 2, user 3, plus a Mode marker.
 */
package com.if1001.shuixibao.feature.home.group.detail.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object GroupRole {
    const val OWNER = 1 //群主
    const val MANAGER = 2 //管理
    const val NORMAL = 3 //用户

    @Retention(AnnotationRetention.SOURCE)
    annotation class Mode

}
