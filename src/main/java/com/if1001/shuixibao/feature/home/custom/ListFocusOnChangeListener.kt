/*
 * Two callbacks, each receiving the uid of the affected user.
 */
package com.if1001.shuixibao.feature.home.custom

/**
 * 本类做用:关注或者取消关注得回调接口
 */
interface ListFocusOnChangeListener {
    fun focus(uid:Int)
    fun quitFocus(uid:Int)
}
