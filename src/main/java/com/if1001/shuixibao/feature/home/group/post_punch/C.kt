/*
 * Declares the MVP contract for posting a punch: IP holds requests for group data, submitting a
 * punch with text and media URLs, upload settings, the default theme, paying for an order,
 * checking order status and writing a log. IV holds the callbacks that receive each result. IP is
 * typed as IPresenter<IV>, so a presenter implementing it is bound to views implementing IV.
 */
package com.if1001.shuixibao.feature.home.group.post_punch

import com.if1001.sdk.base.entity.BaseEntity
import com.if1001.sdk.base.ui.mvp.IPresenter
import com.if1001.sdk.base.ui.mvp.IView
import com.if1001.shuixibao.entity.GroupDetailBean
import com.if1001.shuixibao.entity.ResponseThemeDetail
import com.if1001.shuixibao.entity.ThemeDetailBean
import com.if1001.shuixibao.entity.UploadConfEntity
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity

class C {
    interface IV : IView {
        fun showGroupData(groupDetailEntity :GroupDetailBean?)
        fun setPunch(gift: BaseEntity<ResponseThemeDetail>?)
        fun initUpload(data : UploadConfEntity?)

        fun showDefaultTheme(data : ThemeDetailBean?)
        fun showGoToPayOrder(entity: ShopPayResultEntity?)
        fun showOrderStatusError(msg: String?)
        fun showOrderStatus(entity: Any?)
        fun writeResult(entity: BaseEntity<*>?)
    }

    interface IP : IPresenter<IV> {
        fun getGroupData(id: Int)
        /**
         * Each media URL and the content may be null. The id arguments are plain Ints, so a
         * missing id has to be passed as some chosen number.
         */
        fun getPunch(
            cid: Int, tid: Int, parent_id: Int, cate_id: Int, content: String?,
            image_file_url: String?, audio_url: String?, video_file_url: String?
        )

        fun getUploadConf(cid: Int)
        fun getThemeDefault(cid:Int)
        fun goToPayOrder(spec_id : Int,payType :Int)
        fun getOrderStatus(orderId: String?)
        fun writeLog(log: String?, type: String?)
    }
}
