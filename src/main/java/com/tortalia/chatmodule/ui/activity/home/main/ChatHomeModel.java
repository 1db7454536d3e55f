package com.tortalia.chatmodule.ui.activity.home.main;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.NotReadEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ChatHomeModel extends BaseModel<ChatApi> {

    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    /** A failed request counts as nothing unread. */
    public Observable<NotReadEntity> getCountMsg(Map<String, Object> params) {
        return mApi.getCountMsg(params).onErrorResumeNext(throwable -> {
            BaseEntity<NotReadEntity> baseEntity = new BaseEntity<>();
            baseEntity.setCode(1);
            baseEntity.setContent(new NotReadEntity());
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }
}
