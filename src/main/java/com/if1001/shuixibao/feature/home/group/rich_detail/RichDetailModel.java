/*
 * Fetches a notice or a group announcement from GroupApi, and uses SchedulersCompat.toEntity to
 * turn each response into its content object. A failed request does not travel downstream as an
 * error. onErrorResumeNext replaces it with a BaseEntity coded 1 with info "Success" that carries
 * a newly built, empty bean. The presenter then receives that empty NoticeBean or
 * ForumAnnouncement in place of real data.
 */
package com.if1001.shuixibao.feature.home.group.rich_detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.NoticeBean;

import io.reactivex.Observable;

import java.util.Map;

public class RichDetailModel extends BaseModel<GroupApi> {


    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * 获取详情
     */
    public Observable<NoticeBean> getNoticeDetail(Map<String, Object> map) {

        return mApi.getNoticeDetail(map)
                .onErrorResumeNext(throwable -> {
                    // Code 1 and "Success" make the replacement look like an ordinary response to
                    // toEntity.
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.setInfo("Success");
                    baseEntity.setCode(1);
                    NoticeBean bean = new NoticeBean();
                    baseEntity.setContent(bean);
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }


    /**
     * 获取圈子公告
     */
    protected Observable<ForumAnnouncement> getAnnouncement(Map<String, Object> map) {

        // Protected, yet RichDetailPresenter can call it because both classes share this package.
        return mApi.getAnnouncementDetail(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.setInfo("Success");
                    baseEntity.setCode(1);
                    ForumAnnouncement mForumAnnouncement = new ForumAnnouncement();
                    baseEntity.setContent(mForumAnnouncement);
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
