/*
 * Model for the collected-posts list that fetches one page of collection records from MineApi,
 * built on BaseModel's mApi.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.forum;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<MineApi> {

    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    /**
     * Passes the query map built by P unchanged to MineApi.getCollectList and applies
     * SchedulersCompat.toEntity to the stream before P subscribes.
     */
    Observable<BasePageListEntity<MineCollectionEntity>> getCollectList(Map<String, Object> map) {
        return mApi.getCollectList(map)
                .compose(SchedulersCompat.toEntity());
    }
}
