/*
 * Gives two distinct integer codes, GROUP = 1 and USER = 2, for choosing a medal view.
 */
package com.if1001.shuixibao.feature.home.group.medal

object  MedalViewWay {
    const val GROUP = 1
    const val USER = 2
}
