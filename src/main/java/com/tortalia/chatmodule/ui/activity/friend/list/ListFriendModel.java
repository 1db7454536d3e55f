/*
 * Provides the two requests behind the contacts screen: the friend list and the unread-message
 * count, both through ChatApi. Each request replaces its own failure with a response of code 1.
 * The friend list falls back to empty content, and the count falls back to a NotReadEntity built
 * with its no-argument constructor. That fallback response then goes through the same unwrapping
 * as a real one: toListEntity for the list and toEntity for the count.
 */
package com.tortalia.chatmodule.ui.activity.friend.list;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.NotReadEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListFriendModel extends BaseModel<ChatApi> {
    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }


    /**
     * Same request and fallback as the friend-select model: a failed call becomes an empty list,
     * not an error.
     */
    Observable<List<ChatFriendEntity>> getFriendData(Map<String, Object> data) {
        return mApi.getFriendList(data).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseListEntity<ChatFriendEntity>>>() {
            @Override
            public ObservableSource<? extends BaseListEntity<ChatFriendEntity>> apply(Throwable throwable) throws Exception {
                BaseListEntity<ChatFriendEntity> baseEntity = new BaseListEntity<>();
                baseEntity.setCode(1);
                baseEntity.setContent(new ArrayList<>());
                return Observable.just(baseEntity);
            }
        }).compose(SchedulersCompat.toListEntity());
    }

    Observable<NotReadEntity> getCountMsg(Map<String, Object> data) {
        // The fallback is attached before compose, so only a failure of the API call itself is
        // replaced.
        return mApi.getCountMsg(data).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseEntity<NotReadEntity>>>() {
            @Override
            public ObservableSource<? extends BaseEntity<NotReadEntity>> apply(Throwable throwable) throws Exception {
                BaseEntity baseEntity = new BaseEntity();

                baseEntity.setCode(1);
                // The view reads getCount_msg from this object, so the badge then shows whatever
                // count a fresh NotReadEntity holds.
                baseEntity.setContent(new NotReadEntity());
                return Observable.just(baseEntity);
            }
        }).compose(SchedulersCompat.toEntity());
    }
}
