/*
 * An RxJava mapping function that ignores the incoming HomeResponse and always returns whatever
 * RequestService.fakeData() builds.
 */
package com.if1001.shuixibao.feature.home.model

import com.if1001.shuixibao.feature.home.custom.bean.HomeResponse
import com.selririx.myapplication.bean.HomeListInfo

import io.reactivex.functions.Function

object RequestServiceFakeDataMapper : Function<HomeResponse,ArrayList<HomeListInfo>> {
    override fun apply(it: HomeResponse): ArrayList<HomeListInfo> {
        return RequestService.fakeData()
    }

}
