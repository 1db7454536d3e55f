/*
 * Builds the label screen's two network calls on the ChatApi interface. getAllLabel replaces any
 * request error with a successful, empty list response, so subscribers get an empty list instead
 * of an error. The result is then composed through SchedulersCompat.toListEntity into a plain
 * label list. deleteChatTag subscribes and disposes on the io scheduler and delivers on the main
 * thread, so the presenter can update views directly.
 */
package com.tortalia.chatmodule.ui.activity.friend.label;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.friend.label.ChatFriendLabelEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description:好友标签列表
 */
public class FriendLabelListModel extends BaseModel<ChatApi> {
    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    /** 获取所有的标签 */
    public Observable<List<ChatFriendLabelEntity>> getAllLabel(Map<String, Object> params) {
        return mApi.getAllLabel(params)
                .onErrorResumeNext(throwable -> {
                    // The fallback uses code 1, info "Success" and empty content, so after a
                    // failed load the screen shows its no-data state.
                    BaseListEntity<ChatFriendLabelEntity> listEntity = new BaseListEntity<>();
                    listEntity.setCode(1);
                    listEntity.setInfo("Success");
                    listEntity.setContent(new ArrayList<>());
                    return Observable.just(listEntity);
                })
                .compose(SchedulersCompat.toListEntity());
    }

    /** 删除一个标签 */
    Observable<BaseEntity> deleteChatTag(Map<String, Object> params) {
        return mApi.deleteChatTag(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
