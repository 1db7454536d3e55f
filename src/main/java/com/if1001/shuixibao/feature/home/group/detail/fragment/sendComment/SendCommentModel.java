/*
 * Maps each kind of comment to one GroupApi endpoint and applies SchedulersCompat.toEntity to the
 * result, so every method yields an Observable of Gift. The presenter builds and signs each map,
 * and this class passes it on as it is.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.sendComment;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.Gift;

import io.reactivex.Observable;

import java.util.Map;

public class SendCommentModel extends BaseModel<GroupApi>
{
    @Override
    public Class getApiClass()
    {
        return GroupApi.class;
    }

    /**
     * A new plain comment goes to commentPunch.
     */
    public Observable<Gift> comment(Map<String, Object> param)
    {
        return mApi.commentPunch(param)
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * A plain reply goes to the API's comment method, not commentPunch; the names are close, so
     * keep the pairing as it is.
     */
    public Observable<Gift> replyComment(Map<String, Object> param)
    {
        return mApi.comment(param)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> talentComment(Map<String, Object> param)
    {
        return mApi.commentTalent(param)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> replyTalentComment(Map<String, Object> param)
    {
        return mApi.replyTalentComment(param)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> experienceComment(Map<String, Object> param)
    {
        return mApi.experienceComment(param)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> replyExperienceComment(Map<String, Object> param)
    {
        return mApi.replyExperienceComment(param)
                .compose(SchedulersCompat.toEntity());
    }
}
