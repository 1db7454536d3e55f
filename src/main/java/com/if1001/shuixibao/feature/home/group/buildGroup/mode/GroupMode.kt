/*
 * Integer constants, one for each group mode, for storing or comparing as ints.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup.mode

object GroupMode {
    const val GROUP = 1
    const val PRODUCTION = 2
    const val FAMILY = 3
}
