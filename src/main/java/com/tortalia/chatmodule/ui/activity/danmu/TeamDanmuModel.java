/*
 * Fetches danmu pages through ChatApi. A failed request does not reach the subscriber as an error:
 * it is replaced by an entity that carries code 1 and an empty BasePageListEntity. That entity
 * then goes through SchedulersCompat.toEntity like a normal response, so the presenter sees a page
 * with no rows.
 */
package com.tortalia.chatmodule.ui.activity.danmu;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.BasePageListEntity;
import com.tortalia.chatmodule.ui.entity.MessageDanmuResultEntity;

import io.reactivex.Observable;

import java.util.Map;

public class TeamDanmuModel extends BaseModel<ChatApi> {

    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    /**
     * 获取弹幕列表，出错时返回空页
     */
    public Observable<BasePageListEntity<MessageDanmuResultEntity.DataBean>> getBarrageList(Map<String, Object> params) {
        return mApi.getBarrageList(params)
                .onErrorResumeNext(e -> {
                    BaseEntity baseEntity = new BaseEntity<>();
                    baseEntity.setCode(1);
                    baseEntity.setContent(new BasePageListEntity<>());
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
