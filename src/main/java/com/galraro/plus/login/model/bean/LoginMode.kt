/*
 * Defines the integer login modes, password or code, with a source-retained IntDef annotation that
 * restricts which values are allowed.
 */
package com.galraro.plus.login.model.bean

import androidx.annotation.IntDef

object LoginMode {
    const val PASSWORD = 0
    const val CODE = 1

    @IntDef(
        PASSWORD,
        CODE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class MODE
}
