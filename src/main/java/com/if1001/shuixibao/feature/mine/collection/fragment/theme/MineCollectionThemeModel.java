/*
 * Fetches one page of the user's collections from MineApi, passing the reply through the shared
 * toEntity transformer to get a paged entity list; params go through unchanged, so the caller
 * supplies paging, token and sign.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.theme;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;

import io.reactivex.Observable;

import java.util.Map;

public class MineCollectionThemeModel extends BaseModel<MineApi> {
    @Override
    public Class<MineApi> getApiClass() {
        return MineApi.class;
    }

    /*
    * 获取收藏列表
    * */
    Observable<BasePageListEntity<MineCollectionEntity>> getCollectList (Map<String, Object> params){
        return mApi.getCollectList(params)
                .compose(SchedulersCompat.toEntity());
    }
}
