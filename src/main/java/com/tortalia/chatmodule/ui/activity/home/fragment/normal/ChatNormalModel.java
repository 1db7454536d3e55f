/*
 * Fetches group detail through ChatApi and unwraps the entity. Unlike the group fragment's model,
 * it adds no error fallback, so API failures are not replaced here.
 */
package com.tortalia.chatmodule.ui.activity.home.fragment.normal;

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
        return mApi.getGroupDetail(params)
                .compose(SchedulersCompat.toEntity());
    }
}
