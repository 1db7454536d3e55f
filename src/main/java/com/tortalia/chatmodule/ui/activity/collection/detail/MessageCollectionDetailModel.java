/*
 * Network layer for the collection detail presenter. Each method sends a parameter map through
 * ChatApi and applies SchedulersCompat.toEntity to the reply, which yields a circle entity or a
 * share-detail entity. The maps are built and signed by the presenter, and this class adds nothing
 * to them.
 */
package com.tortalia.chatmodule.ui.activity.collection.detail;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;

import io.reactivex.Observable;

import java.util.Map;

public class MessageCollectionDetailModel extends BaseModel<ChatApi> {
    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    public Observable<CircleInfoEntity> getGroupDetail(Map<String, Object> params){
        return mApi.getGroupDetail(params).compose(SchedulersCompat.toEntity());
    }

    public Observable<CircleInfoDetailEntity> getInfo(Map<String, Object> params){
        return mApi.getInfo(params).compose(SchedulersCompat.toEntity());
    }
}
