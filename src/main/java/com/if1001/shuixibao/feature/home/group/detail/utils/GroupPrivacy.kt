/*
 * Integer codes for group privacy, from open (0) to private (2), plus a Type marker.
 */
package com.if1001.shuixibao.feature.home.group.detail.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object GroupPrivacy {
    const val OPEN = 0 //公开
    const val HALF_PRIVACY = 1 //半隐私
    const val PRIVACY = 2 //隐私

    @Retention(AnnotationRetention.SOURCE)
    annotation class Type
}
