/*
 * Holds the view and presenter contracts for the group nickname screen. The presenter fetches user
 * info by cid and delivers it to setUserInfo, and saves a new name through a callback.
 */
package com.if1001.shuixibao.feature.home.group.nickname

import com.if1001.sdk.base.ui.mvp.IPresenter
import com.if1001.sdk.base.ui.mvp.IView
import com.if1001.shuixibao.entity.Callback

class C {

    interface IV :IView {
        fun setUserInfo(map: Map<String, String>)
    }

    interface IP : IPresenter<IV> {

        fun getUserInfo(cid: Int)

        fun updateNickname(cid: Int, name: String, callback: Callback)
    }
}
