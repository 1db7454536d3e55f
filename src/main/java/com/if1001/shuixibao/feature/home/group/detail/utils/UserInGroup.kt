/*
 * Integer codes for a user's membership state: examining 0, passed 1, refused 2, quit 3.
 */
package com.if1001.shuixibao.feature.home.group.detail.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object UserInGroup {
    const val EXAMINING = 0 //审核中
    const val PASSED = 1 //已加入，审核通过
    const val REFUSED = 2 //拒绝
    const val QUIT = 3 //退出

    @Retention(AnnotationRetention.SOURCE)
    annotation class STATUS
}
