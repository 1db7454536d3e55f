/*
 * Builds signed request maps for the nickname screen. Each request carries the stored token and
 * the cid, and the name when saving. SignUtils then computes a sign over the map with the user id
 * string as key, after the other entries are in place. Fetched info goes to the view and save
 * results go to the caller's callback. Errors go to SimpleThrowableConsumer, and each subscription
 * is registered through addSubscription.
 */
package com.if1001.shuixibao.feature.home.group.nickname

import com.if1001.sdk.base.ui.mvp.BasePresenter
import com.if1001.sdk.function.net.SimpleThrowableConsumer
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.sdk.utils.SignUtils
import com.if1001.shuixibao.entity.Callback

import io.reactivex.functions.Consumer

class P : BasePresenter<C.IV, M>(), C.IP{

    /**
     * The token is read once when the presenter is built, so later preference changes are not
     * picked up.
     */
    private val token = PreferenceUtil.getInstance().getString("token", "")
    /**
     * The user id, as a string, serves as the signing key.
     */
    private val key = PreferenceUtil.getInstance().getInt("uid", 0).toString()

    override fun getUserInfo(cid: Int) {
        val map = HashMap<String, Any?>()
        map["token"] = token
        map["cid"] = cid
        // The sign is put last, so it is not part of its own input.
        map["sign"] = SignUtils.getSign(map, key)
        @Suppress("UNCHECKED_CAST")
        addSubscription(mModel.getUserInfo(map as Map<String, Any>)
                .subscribe(Consumer { map ->
                    mView.setUserInfo(map) }, SimpleThrowableConsumer(mView)))
    }

    override fun getModel(): M = M()

    override fun updateNickname(cid: Int, name: String, callback: Callback) {
        val map = HashMap<String, Any>()
        map["token"] = token
        map["cid"] = cid
        map["uname"] = name
        map["sign"] = SignUtils.getSign(map, key)
        // The raw entity reaches the callback unchanged, which lets the activity show its message.
        addSubscription(mModel.updateNickname(map)
                .subscribe(Consumer { entity -> callback.success(entity) }, SimpleThrowableConsumer(mView)))
    }
}
