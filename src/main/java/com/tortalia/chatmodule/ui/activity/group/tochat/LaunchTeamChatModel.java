/*
 * Wraps the ChatApi calls that the group-creation presenter needs. The two friend-list calls never
 * emit an error: a failed request is replaced by an empty list response with code 1. That response
 * then passes through SchedulersCompat.toListEntity() like a real one and comes out as a plain
 * list. createChatGroup has no such fallback, so its failures reach the subscriber's error
 * handler; it runs on the io scheduler and delivers on the Android main thread.
 */
package com.tortalia.chatmodule.ui.activity.group.tochat;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LaunchTeamChatModel extends BaseModel<ChatApi> {

    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    Observable<List<ChatFriendEntity>> getSearchFriendData(Map<String,Object> params) {
        // A network or parse failure becomes an empty list instead of an error, so the screen
        // shows no friends rather than an error.
        return mApi.searchFriend(params).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseListEntity<ChatFriendEntity>>>() {
            @Override
            public ObservableSource<? extends BaseListEntity<ChatFriendEntity>> apply(Throwable throwable) throws Exception {
                BaseListEntity baseListEntity = new BaseListEntity();
                baseListEntity.setCode(1);
                baseListEntity.setContent(new ArrayList<ChatFriendEntity>());
                return Observable.just(baseListEntity);
            }
        }).compose(SchedulersCompat.toListEntity());
    }

    Observable<List<ChatFriendEntity>> getFriendData(Map<String,Object> params) {
        return mApi.getFriendList(params).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseListEntity<ChatFriendEntity>>>() {
            @Override
            public ObservableSource<? extends BaseListEntity<ChatFriendEntity>> apply(Throwable throwable) throws Exception {
                BaseListEntity baseListEntity = new BaseListEntity();
                baseListEntity.setCode(1);
                baseListEntity.setContent(new ArrayList<ChatFriendEntity>());
                return Observable.just(baseListEntity);
            }
        }).compose(SchedulersCompat.toListEntity());
    }

    Observable<BaseEntity> createChatGroup(Map<String,Object> params) {
        // Unlike the list calls, errors pass through unchanged to the presenter's
        // SimpleThrowableConsumer.
        return mApi.createChatGroup(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
