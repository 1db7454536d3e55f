/*
 * Contract for the notice detail screen. The presenter loads by notice id or by cid, and the view
 * renders either a NoticeBean or a ForumAnnouncement.
 */
package com.if1001.shuixibao.feature.home.group.notice.detail

import com.if1001.sdk.base.ui.mvp.IPresenter
import com.if1001.sdk.base.ui.mvp.IView
import com.if1001.shuixibao.entity.ForumAnnouncement
import com.if1001.shuixibao.entity.NoticeBean

class C {

    interface IP : IPresenter<IV> {
        fun getAnnouncement(cid: Int)
        fun getNoticeDetail(id: Int)
    }

    interface IV : IView {

        fun showNotice(data: NoticeBean)

        fun showAnnouncement(data: ForumAnnouncement)

    }
}
