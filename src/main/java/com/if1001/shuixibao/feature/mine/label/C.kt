/*
 * View/presenter contract: the presenter fetches a raw tag JSON string for the view and sends the
 * chosen tags for a uid, reporting success through a Callback.
 */
package com.if1001.shuixibao.feature.mine.label

import com.if1001.sdk.base.ui.mvp.IPresenter
import com.if1001.sdk.base.ui.mvp.IView
import com.if1001.shuixibao.entity.Callback

class C {
    interface IV : IView {
        fun showTagString(list: String)
    }

    interface IP : IPresenter<IV> {
        fun getTagJson()

        fun attachTag(uid: Int, tagString: String, callback: Callback)
    }
}
