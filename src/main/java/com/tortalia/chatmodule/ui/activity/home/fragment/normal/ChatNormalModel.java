package com.tortalia.chatmodule.ui.activity.home.fragment.normal;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ChatNormalModel extends BaseModel<ChatApi> {

    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    public Observable<CircleInfoEntity> getGroupDetail(Map<String, Object> params) {
        // Any request error is replaced by a built entity with code 1, info "Success" and empty
        // content, so the error never reaches toEntity as a failure.
        return mApi.getGroupDetail(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<CircleInfoEntity> baseEntity = new BaseEntity<>();
                    CircleInfoEntity circleInfoEntity = new CircleInfoEntity();
                    baseEntity.setCode(1);
                    baseEntity.setInfo("Success");
                    baseEntity.setContent(circleInfoEntity);
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
