/*
 * Fetches a page of classic chat entries through the Api. The toEntity step unwraps the
 * BaseEntity, so subscribers get the page list itself.
 */
package com.tortalia.chatmodule.ui.activity.classicChat;

import com.if1001.sdk.base.entity.BasePageListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;

import java.util.Map;

public class Model extends BaseModel<Api> {
    @Override
    public Class getApiClass() {
        return Api.class;
    }

    public Observable<BasePageListEntity<ClassicChatBean>> getClassicChat(
            Map<String, Object> map) {
        return mApi.getClassicChat(map).compose(SchedulersCompat.toEntity());
    }
}
