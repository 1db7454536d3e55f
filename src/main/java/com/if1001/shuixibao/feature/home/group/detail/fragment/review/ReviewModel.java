/*
 * Wraps two GroupApi calls for the review screen, and each returns an Observable passed through
 * SchedulersCompat.toEntity before the presenter subscribes. The param map goes straight to the
 * API, so callers must supply every field the endpoint expects.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.review;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ReviewModel extends BaseModel<GroupApi>
{
    @Override
    public Class getApiClass()
    {
        return GroupApi.class;
    }

    public Observable<Gift> getReviewResult(Map<String, Object> param)
    {
        return mApi.getReviewResult(param)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<UploadConfEntity> getUploadRule(Map<String, Object> param)
    {
        return mApi.getUploadRule(param)
                .compose(SchedulersCompat.toEntity());
    }
}
