/*
 * Builds the fixed six-row home list from the sample response. RequestServiceFakeDataMapper and
 * RequestServiceFakeDataOnError both return this list in place of real data.
 */
package com.if1001.shuixibao.feature.home.model

import com.selririx.myapplication.bean.HomeListInfo
import io.reactivex.Observable

/**
 * Local test data for the home list: the sample response of RequestInfoSubscribe, one row a section.
 */
object RequestService {

    fun fakeData(): ArrayList<HomeListInfo> {
        // blockingFirst waits on the calling thread for the first emission, and it throws if the
        // source completes without emitting anything.
        val response = Observable.create(RequestInfoSubscribe).blockingFirst()!!
        val list = ArrayList<HomeListInfo>()
        // The rows keep this order, from the header banner first to the forum last. Each row
        // copies its list with toMutableList, and a section that is missing from the response
        // leaves that row's list null.
        list.add(HomeListInfo().apply { currType = HomeListInfo.HEARD_TYPE; headBanner = response.banner?.toMutableList() })
        list.add(HomeListInfo().apply { currType = HomeListInfo.USER_GROUP; userGroup = response.userGroup?.toMutableList() })
        list.add(HomeListInfo().apply { currType = HomeListInfo.HOT_GROUP; hotGroup = response.hotGroup?.toMutableList() })
        list.add(HomeListInfo().apply { currType = HomeListInfo.HOT_THEME; hotTheme = response.hotTheme?.toMutableList() })
        list.add(HomeListInfo().apply { currType = HomeListInfo.STYLE_VIDEO; videos = response.style?.toMutableList() })
        list.add(HomeListInfo().apply { currType = HomeListInfo.FORUM; forums = response.forum?.toMutableList() })
        return list
    }
}
