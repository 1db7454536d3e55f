/*
 * Presenter for the label screen. getTagJson passes the response string to the view's
 * showTagString. attachTag builds a signed map of uid, tags and token, calls the model and hands
 * the result to the callback. Errors from either call show a toast.
 */
package com.if1001.shuixibao.feature.mine.label

import com.blankj.utilcode.util.ToastUtils
import com.if1001.sdk.base.ui.mvp.BasePresenter
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.sdk.utils.SignUtils
import com.if1001.shuixibao.entity.Callback

class P : BasePresenter<C.IV, M>() , C.IP{
    override fun getModel(): M = M()

    /**
     * token and key are read from preferences once, when the presenter is built.
     */
    private val token = PreferenceUtil.getInstance().getString("token", "")
    private val key = PreferenceUtil.getInstance().getInt("uid", 0).toString()

    override fun getTagJson() {
        // getModel builds a new M on each call.
        val tagJson = getModel().getTagJson()
        addSubscription(tagJson?.subscribe({ s: String -> mView.showTagString(s) }
        ) { e -> ToastUtils.showShort(e.message) }
        )
    }

    override fun attachTag(uid: Int, tagString: String, callback: Callback) {
        val map = HashMap<String, Any>()
        map.put("uid", uid)
        map.put("tags", tagString)
        map.put("token", token)
        // The sign is computed before "sign" is added, so it covers only uid, tags and token.
        val sign = SignUtils.getSign(map, key)
        map.put("sign", sign)
        val observable = getModel().attachTag(map)
        addSubscription(observable!!.subscribe({ s->
            callback.success(s)
        }
        ) { e -> ToastUtils.showShort(e.message) }
        )
    }

}
