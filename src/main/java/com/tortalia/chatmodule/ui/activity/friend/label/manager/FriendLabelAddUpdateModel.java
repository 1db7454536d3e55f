/*
 * Wraps the three ChatApi label calls for the presenter. The detail call goes through
 * SchedulersCompat.toEntity() to yield a ChatFriendLabelEntity. Add and update keep the raw
 * BaseEntity, run the request on the IO scheduler, and deliver results on the Android main thread.
 */
package com.tortalia.chatmodule.ui.activity.friend.label.manager;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.friend.label.ChatFriendLabelEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FriendLabelAddUpdateModel extends BaseModel<ChatApi> {

    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    Observable<ChatFriendLabelEntity> getLabelDetail(Map<String, Object> map) {
        return mApi.getLabelDetail(map).compose(SchedulersCompat.toEntity());
    }

    Observable<BaseEntity> addChatTag(Map<String, Object> map) {
        // Results must arrive on the main thread because the view callbacks show toasts and call
        // finish.
        return mApi.addChatTag(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    Observable<BaseEntity> updateChatTag(Map<String, Object> map) {
        return mApi.updateChatTag(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
