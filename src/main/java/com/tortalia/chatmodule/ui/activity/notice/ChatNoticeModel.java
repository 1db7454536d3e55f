/*
 * Supplies the notice screen's server request for a page of group-member review notices. Request
 * failures are turned into an empty page.
 */
package com.tortalia.chatmodule.ui.activity.notice;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.BasePageListEntity;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ChatNoticeModel  extends BaseModel<ChatApi> {
    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    /**
     * A failed request is replaced by a wrapper coded 1 with "Success" and an empty page. That
     * wrapper goes through the same toEntity transformer as a real reply, so a failure reaches
     * subscribers as an empty result.
     */
    public Observable<BasePageListEntity<ChatNoticeEntity>> getGroupExamineMemberV2(Map<String, Object> params) {
        return mApi.getGroupExamineMemberV2(params).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<ChatNoticeEntity>> baseEntity = new BaseEntity<>();
            baseEntity.setCode(1);
            baseEntity.setInfo("Success");
            baseEntity.setContent(new BasePageListEntity<ChatNoticeEntity>());
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }
}
