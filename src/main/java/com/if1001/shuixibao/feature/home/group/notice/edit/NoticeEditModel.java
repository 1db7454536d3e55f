/*
 * Wraps GroupApi calls for the notice editing screen, each taking a parameter map that is already
 * built. Reads go through SchedulersCompat.toEntity(), which turns the API's BaseEntity response
 * into the payload type the caller receives. Writes return the raw BaseEntity, subscribed and
 * disposed on the io scheduler and delivered on the Android main thread.
 */
package com.if1001.shuixibao.feature.home.group.notice.edit;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.NoticeBean;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NoticeEditModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * Makes the same request as initUpload; both call getUploadRule with the given map.
     */
    public Observable<UploadConfEntity> getUploadScene(Map<String, Object> params) {
        return mApi.getUploadRule(params)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> updateGroupDesc(Map<String, Object> params) {
        // Runs on io and delivers on the main thread, so a subscriber may touch views directly;
        // unsubscribeOn keeps disposal off the main thread.
        return mApi.updateGroupDesc(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> postNotice(Map<String, Object> params) {
        return mApi.postNotice(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<NoticeBean> getNoticeDetail(Map<String, Object> params) {
        return mApi.getNoticeDetail(params)
                // a failed request yields an empty notice instead of an error
                .onErrorResumeNext(throwable -> {
                    // The fallback comes before compose, so the substitute is unwrapped by
                    // toEntity exactly like a real reply; errors raised by toEntity itself are not
                    // caught here.
                    BaseEntity<NoticeBean> entity = new BaseEntity<>();
                    entity.setInfo("Success");
                    entity.setContent(new NoticeBean());
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> NoticeUpdate(Map<String, Object> params) {
        return mApi.updateNotice(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> params) {
        return mApi.getGroupDetail(params)
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * Protected, which still lets NoticeEditPresenter call it from the same package.
     */
    protected Observable<ForumAnnouncement> getAnnouncement(Map<String, Object> params) {
        return mApi.getAnnouncementDetail(params)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<UploadConfEntity> initUpload(Map<String, Object> params) {
        return mApi.getUploadRule(params)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> updateForumPost(Map<String, Object> params) {
        // Uses the same threading as updateGroupDesc; the BaseEntity reaches the subscriber
        // unchecked, so testing for success is left to the caller.
        return mApi.updateForumPost(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> buildForumPost(Map<String, Object> params) {
        return mApi.buildForumPost(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
