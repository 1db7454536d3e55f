/*
 * Wraps three MineApi calls as Observables for the presenter: a paged message list, one message's
 * detail and a mark-read request. The list and detail calls pass through
 * SchedulersCompat.toEntity(), while markRead sets its own threads: work and unsubscription on the
 * io scheduler, results on the Android main thread, with the raw BaseEntity returned as it comes.
 */
package com.if1001.shuixibao.feature.mine.message.activity.group;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.entity.message.detail.MessageDetailEntity;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageGroupListEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MessageGroupModel extends BaseModel<MineApi> {
    @Override
    public Class<MineApi> getApiClass() {
        return MineApi.class;
    }

    /**
     * The body carries type, page, per_page, token and sign as built by the presenter.
     */
    public Observable<BasePageListEntity<MessageGroupListEntity>> getUserSystemMessages(Map<String, Object> body) {
        Observable<BasePageListEntity<MessageGroupListEntity>> observable = mApi.getUserSystemMessages(body)
                .compose(SchedulersCompat.toEntity());
        return observable;
    }

    /**
     * 获取消息详情
     */
    public Observable<MessageDetailEntity> getMessageInfo(Map<String, Object> body) {
        Observable<MessageDetailEntity> observable = mApi.getMessageInfo(body)
                .compose(SchedulersCompat.toEntity());
        return observable;
    }

    /**
     * 标记已读
     */
    public Observable<BaseEntity> markRead(Map<String, Object> body) {
        // Results arrive on the main thread, so the presenter's subscriber can call back into the
        // view.
        Observable<BaseEntity> observable = mApi.markRead(body).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
        return observable;
    }
}
