/*
 * One action-sheet entry: its id, icon resource and label.
 */
package com.if1001.shuixibao.feature.common.bottomDialog

data class MenuItem(var id:Int, var resId:Int, var name:String)
