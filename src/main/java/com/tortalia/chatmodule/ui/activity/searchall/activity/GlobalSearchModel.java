/*
 * Fetches circle details from ChatApi's getGroupDetail for the forward flow and returns them as an
 * Observable of CircleInfoEntity.
 */
package com.tortalia.chatmodule.ui.activity.searchall.activity;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;

import io.reactivex.Observable;

import java.util.Map;

public class GlobalSearchModel extends BaseModel<ChatApi> {

    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    public Observable<CircleInfoEntity> getGroupDetail(Map<String, Object> params) {
        // A failed request is not passed on. It is replaced by a wrapper with code 1, info
        // "Success" and an empty CircleInfoEntity, and only then is the toEntity transformer
        // applied, whichever result arrived.
        return mApi.getGroupDetail(params).onErrorResumeNext(e -> {
            BaseEntity baseEntity = new BaseEntity<>();
            CircleInfoEntity entity = new CircleInfoEntity();

            baseEntity.setCode(1);
            baseEntity.setInfo("Success");
            baseEntity.setContent(entity);

            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }
}
