/*
 * Wraps the two Api calls; each runs on the io scheduler and delivers on the main thread, so
 * presenter callbacks can update views.
 */
package com.if1001.shuixibao.feature.mine.label

import com.if1001.sdk.base.entity.BaseEntity
import com.if1001.sdk.base.ui.mvp.BaseModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class M : BaseModel<Api>() {
    override fun getApiClass(): Class<Api> = Api::class.java

    /** 获取关系标签json **/
    fun getTagJson(): Observable<String>? {
        return mApi.tagJson()!!.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** 关系标签添加 **/
    fun attachTag(map: Map<String, Any>?) :Observable<BaseEntity<Any>>?{
        return mApi.attachTag(map)!!.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
