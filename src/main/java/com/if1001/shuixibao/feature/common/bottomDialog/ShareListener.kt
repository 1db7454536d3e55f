/*
 * Declares six callbacks with no arguments and no return values, for an implementer to supply.
 */
package com.if1001.shuixibao.feature.common.bottomDialog

interface ShareListener {
    fun talentListener()
    fun weChatListener()
    fun friendGroupListener()
    fun qqListener()
    fun weiBoListener()
    fun chatListener()
}
