/*
 * Model that fetches a person's details; getApiClass tells BaseModel which API interface mApi is
 * built from.
 */
package com.if1001.shuixibao.feature.health.myGroup

import com.if1001.sdk.base.ui.mvp.BaseModel
import com.if1001.sdk.function.net.SchedulersCompat
import com.if1001.shuixibao.api.HomeApi
import com.if1001.shuixibao.entity.PersonDetail

import io.reactivex.Observable

class M: BaseModel<HomeApi>() {

    override fun getApiClass(): Class<HomeApi> {
        return HomeApi::class.java
    }
    /**
     * The raw API observable is passed through SchedulersCompat.toEntity(), so subscribers receive
     * the PersonDetail entity itself.
     */
    fun getPersonInfo(map: Map<String, Any>): Observable<PersonDetail>? = mApi.getPersonData(map).compose(SchedulersCompat.toEntity())
}
