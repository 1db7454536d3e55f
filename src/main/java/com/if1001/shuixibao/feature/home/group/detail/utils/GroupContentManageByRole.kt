/*
 * Fetches a group's details from the server and turns them into a yes-or-no answer on whether the
 * current user may enter the group. The ClickListener overload does the check, and the
 * ResultCallback overload only passes its answer on. The private fetch builds a parameter map from
 * stored preferences and the device MAC, then signs it. It runs the request on the IO scheduler
 * and delivers the response on the main looper. A network error only shows a toast, so the
 * caller's listener is never called in that case.
 */
package com.if1001.shuixibao.feature.home.group.detail.utils

import android.annotation.SuppressLint
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.if1001.sdk.base.entity.BaseEntity
import com.if1001.sdk.function.net.RetrofitManager
import com.if1001.sdk.utils.CommonUtils
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.sdk.utils.SignUtils
import com.if1001.shuixibao.api.GroupApi
import com.if1001.shuixibao.entity.GroupDetailBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class GroupContentManageByRole {

    interface Callback {
        fun call(content: BaseEntity<GroupDetailBean>)
    }

    interface ClickListener {
        fun call(isAbleEnter: Boolean)
    }

    // 带有进入权限的接口
    companion object {
        fun isEnterDetailStranger(cid: Int, callback: ClickListener) {
            getGroupDetailData(cid, object : Callback {
                override fun call(content: BaseEntity<GroupDetailBean>) {
                    // When getInfo() is false the listener is not called at all.
                    if (!content.getInfo()) {
                        return
                    }

                    //加入方式 1申请 2点击
                    if (!content.content.isJoin && content.content.is_examine_join_circle == 1) {
                        callback.call(false)
                        return
                    }

                    if (!content.content.isJoin && content.content.is_examine_join_circle == 2) {
                        callback.call(false)
                        return
                    }

                    // Reached by members, and by non-members whose join method is neither 1 nor 2.
                    callback.call(true)
                }
            })
        }

        fun isEnterDetailStranger(cid: Int, callback: com.if1001.shuixibao.entity.Callback.ResultCallback<Boolean>) {
            isEnterDetailStranger(cid, object : ClickListener {
                override fun call(isAbleEnter: Boolean) = callback.success(isAbleEnter)
            })
        }

        @SuppressLint("CheckResult")
        private fun getGroupDetailData(cid: Int, callback: Callback) {
            val token: String = PreferenceUtil.getInstance().getString("token", "")
            // The signing key is the stored uid as text, or "0" if none is stored.
            val key: String = PreferenceUtil.getInstance().getInt("uid", 0).toString()
            val params: MutableMap<String, Any> = HashMap()
            params["token"] = token
            params["id"] = cid
            val deviceNo: String = CommonUtils.getMac(Utils.getApp())
            params["device_no"] = deviceNo
            // The sign is computed before it is added to the map, so it covers only the token, id
            // and device_no.
            val sign: String = SignUtils.getSign(params, key)
            params["sign"] = sign

            val api: GroupApi = RetrofitManager.INSTANCE.getDefaultRetrofit().create(GroupApi::class.java)

            api.getGroupDetail(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper(), true))
                .subscribe({
                    callback.call(it)
                }, {
                    ToastUtils.showShort(
                        it.message
                    )
                })
        }
    }
}
