/*
 * Wraps the GroupApi nickname calls for the presenter. updateNickname runs on the io scheduler and
 * delivers on the main thread, keeping the raw BaseEntity. getUserInfo passes through
 * SchedulersCompat.toEntity() so that callers get the plain string map.
 */
package com.if1001.shuixibao.feature.home.group.nickname

import com.if1001.sdk.base.entity.BaseEntity
import com.if1001.sdk.base.ui.mvp.BaseModel
import com.if1001.sdk.function.net.SchedulersCompat
import com.if1001.shuixibao.api.GroupApi

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class M : BaseModel<GroupApi>() {

    override fun getApiClass(): Class<GroupApi> {
        return GroupApi::class.java
    }

    fun updateNickname(map: Map<String, Any>): Observable<BaseEntity<*>> {

        // The whole entity is returned rather than unwrapped, so the callback can read its
        // message.
        return mApi.updateNickname(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getUserInfo(map: Map<String, Any>): Observable<Map<String, String>> {

        return mApi.getNickname(map)
                .compose(SchedulersCompat.toEntity())
    }
}
