/*
 * Builds signed request maps for the notice detail screen and forwards model results to the view.
 * Each request puts the token and its own id into a map, signs it with the stored uid as key, then
 * adds "sign". Subscriptions go through addSubscription, and errors go to SimpleThrowableConsumer.
 * The uid and token are read once, when the presenter is constructed.
 */
package com.if1001.shuixibao.feature.home.group.notice.detail

import com.if1001.sdk.base.ui.mvp.BasePresenter
import com.if1001.sdk.function.net.SimpleThrowableConsumer
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.sdk.utils.SignUtils

class P : BasePresenter<C.IV, M>(),
    C.IP {


    private val key = PreferenceUtil.getInstance().getInt("uid", 0).toString()
    private val token = PreferenceUtil.getInstance().getString("token", "")

    override fun getModel(): M {
        return M()
    }

    override fun getNoticeDetail(id: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["token"] = token
        map["id"] = id
        // The sign is computed before it is added, so the signature covers only token and id.
        var sign = SignUtils.getSign(map, key)
        map["sign"] = sign

        addSubscription(
            mModel.getNoticeDetail(map)!!.subscribe({
                mView.showNotice(it)
            }, SimpleThrowableConsumer(mView))
        )

    }

    override fun getAnnouncement(cid: Int) {
        var map = HashMap<String, Any>()
        map["cid"] = cid
        map["token"] = token


            // Same order as the notice request: the signature covers cid and token only.
            map["sign"] = SignUtils.getSign(map, key)



        addSubscription(

            mModel.getAnnouncement(map)!!.subscribe({
                mView.showAnnouncement(it)
            }, SimpleThrowableConsumer(mView))
        )
    }
}
