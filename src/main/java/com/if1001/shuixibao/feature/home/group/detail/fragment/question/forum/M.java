/*
 * Model for the forum screen that wraps the GroupApi calls for a page of posts and for an
 * announcement detail. Each method replaces any network error with a BaseEntity that has code 1
 * and empty content. It then applies SchedulersCompat.toEntity to that entity just as to a real
 * reply, so P receives the fallback through the same subscribe path.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question.forum;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.ForumBean;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    protected Observable<BasePageListEntity<ForumBean>> getForums(Map<String, Object> params){

        return mApi.getForums(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<ForumBean>>  mComapny = new BaseEntity<>();
                    mComapny.setCode(1);

                    BasePageListEntity<ForumBean> list = new BasePageListEntity<>();
                    mComapny.setContent(list);
                    return Observable.just(mComapny);
                })
                .compose(SchedulersCompat.toEntity());
    }

    protected Observable<ForumAnnouncement> getAnnouncement(Map<String, Object> params){

        return mApi.getAnnouncementDetail(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<ForumAnnouncement>  mComapny = new BaseEntity<>();
                    mComapny.setCode(1);

                    ForumAnnouncement data = new ForumAnnouncement();
                    mComapny.setContent(data);
                    return Observable.just(mComapny);
                })
                .compose(SchedulersCompat.toEntity());
    }



}
