/*
 * Data layer for the message list screen: each method passes a request parameter map to the
 * matching MineApi call and returns the Observable for the presenter to subscribe to. The like,
 * comment and detail calls go through SchedulersCompat.toEntity(), while markRead sets its own
 * threading and yields the raw BaseEntity.
 */
package com.if1001.shuixibao.feature.mine.message.activity.list;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.entity.message.detail.MessageDetailEntity;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageListEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MessageGroupListModel extends BaseModel<MineApi> {

    @Override
    public Class<MineApi> getApiClass() {
        return MineApi.class;
    }

    public Observable<BasePageListEntity<MessageListEntity>> getUserLikeMessages(Map<String, Object> map) {
        return mApi.getUserLikeMessages(map)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BasePageListEntity<MessageListEntity>> getUserCommentMessages(Map<String, Object> map) {
        return mApi.getUserCommentMessages(map)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<MessageDetailEntity> getMessageInfo(Map<String, Object> map) {
        return mApi.getMessageInfo(map)
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * Unlike the other calls, there is no toEntity transform here: the request runs and is
     * disposed on the io scheduler, and results arrive on the Android main thread.
     */
    public Observable<BaseEntity> markRead(Map<String, Object> map) {
        return mApi.markRead(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
