/*
 * Declares eight callbacks with no arguments and no return values, for an implementer to supply.
 */
package com.if1001.shuixibao.feature.common.bottomDialog

interface OtherTypeListener {
    fun top()
    fun essence()
    fun collect()
    fun styleCollect()
    fun delete()
    fun blackList()
    fun ban()
    fun report()
}
