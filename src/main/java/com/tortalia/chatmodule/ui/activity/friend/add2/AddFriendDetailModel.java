/*
 * Wraps the ChatApi friend-request call for AddFriendDetailPresenter. The request subscribes and
 * unsubscribes on the IO scheduler and delivers results on the Android main thread, so the
 * presenter's callbacks may update views directly.
 */
package com.tortalia.chatmodule.ui.activity.friend.add2;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.tortalia.chatmodule.api.ChatApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AddFriendDetailModel extends BaseModel<ChatApi> {
    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    Observable<BaseEntity> createFriendApply(Map<String, Object> paramMap) {
        return mApi.createFriendApply(paramMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
