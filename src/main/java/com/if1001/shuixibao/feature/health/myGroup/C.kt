/*
 * Contract between the group screen and its presenter: getData takes a uid, and the view receives
 * the created and joined group lists together through one showData call.
 */
package com.if1001.shuixibao.feature.health.myGroup

import com.if1001.sdk.base.ui.mvp.IPresenter
import com.if1001.sdk.base.ui.mvp.IView
import com.if1001.shuixibao.entity.Group

class C {
    interface IV:IView{
        fun showData(createList: List<Group>, joinedGroupList: List<Group>)
    }
    interface IP:IPresenter<IV>{fun getData(uid:Int)}
}
