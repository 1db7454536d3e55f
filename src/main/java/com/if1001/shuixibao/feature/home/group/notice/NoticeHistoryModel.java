/*
 * Wraps the group API calls for the notice list: fetching a page of notices and deleting a post.
 * getNoticeHistory unwraps the API's BaseEntity wrapper into the paged notice entity through
 * SchedulersCompat.toEntity. deletePost subscribes on the IO scheduler and delivers on the Android
 * main thread, so the presenter can update the view directly.
 */
package com.if1001.shuixibao.feature.home.group.notice;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.NoticeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class NoticeHistoryModel extends BaseModel<GroupApi> {

    public Observable<BasePageListEntity<NoticeBean>> getNoticeHistory(Map<String, Object> body) {
        return mApi.getNoticeHistory(body)
                .onErrorResumeNext(throwable -> {
                    // The explicit type argument keeps the error observable the same type as the
                    // API's wrapped response, which is needed before it is unwrapped.
                    return Observable.<BaseEntity<BasePageListEntity<NoticeBean>>>error(throwable);
                })
                .compose(SchedulersCompat.toEntity());
    }

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BaseEntity> deletePost(Map<String, Object> map) {
        return mApi.deletePost(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
