/*
 * Wraps the two ChatApi calls used by the friend-request list. getFriendData fetches one page and
 * turns each reply into its page content. createFriend posts a decision on one request; it
 * subscribes and unsubscribes on the IO scheduler and delivers results on the Android main thread.
 */
package com.tortalia.chatmodule.ui.activity.friend.apply;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.BasePageListEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendApplyEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ListFriendAddModel extends BaseModel<ChatApi> {


    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    Observable<BasePageListEntity<ChatFriendApplyEntity>> getFriendData(Map<String, Object> paramMap) {
        return mApi.getFriendApply(paramMap)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseEntity<BasePageListEntity<ChatFriendApplyEntity>>>>() {
                    @Override
                    public ObservableSource<? extends BaseEntity<BasePageListEntity<ChatFriendApplyEntity>>> apply(Throwable throwable) throws Exception {
                        BaseEntity<BasePageListEntity<ChatFriendApplyEntity>> entity = new BaseEntity();
                        entity.setCode(1);
                        entity.setContent(new BasePageListEntity<>());
                        return Observable.<BaseEntity<BasePageListEntity<ChatFriendApplyEntity>>>error(throwable);
                    }
                })
                .compose(SchedulersCompat.toEntity());
    }

    Observable<BaseEntity> createFriend(Map<String, Object> paramMap) {
        // Uses the same threading as the add-request model, so the presenter's callback can update
        // the view directly.
        return mApi.createFriend(paramMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
