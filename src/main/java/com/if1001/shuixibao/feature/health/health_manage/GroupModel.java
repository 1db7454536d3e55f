/*
 * Model for the group screen, typed to GroupApi through getApiClass. getBannertList calls the
 * banner endpoint on mApi and passes the stream through SchedulersCompat.toEntity(). It then maps
 * the resulting AdEntity to its mobile index banner list, so subscribers get only the banners.
 */
package com.if1001.shuixibao.feature.health.health_manage;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.AdEntity;
import com.if1001.shuixibao.entity.BannerEntity;

import io.reactivex.Observable;

import java.util.List;

public class GroupModel extends BaseModel<GroupApi> {
    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }


    public Observable<List<BannerEntity>> getBannertList() {
        return mApi.getBanner()
                .compose(SchedulersCompat.toEntity())
                .map(AdEntity::getMobileIndexBanner);
    }
}
