/*
 * Defines twelve ascending medal level constants, consecutive Fibonacci numbers from 13 to 2584,
 * each the sum of the two before it, e.g. LEVEL_4 = 21 + 34 = 55.
 */
package com.if1001.shuixibao.feature.home.group.medal

// 1 1 2 3 5 8 13 21 34 55 89 144 233 等级：一级 二级 三级...
object MedalType {
    const val LEVEL_1 = 13
    const val LEVEL_2 = 21
    const val LEVEL_3 = 34
    const val LEVEL_4 = 55
    const val LEVEL_5 = 89
    const val LEVEL_6 = 144
    const val LEVEL_7 = 233
    const val LEVEL_8 = 377
    const val LEVEL_9 = 610
    const val LEVEL_10 = 987
    const val LEVEL_11 = 1597
    const val LEVEL_12 = 2584
}
