/*
 * Loads the friend list from ChatApi for the picker's presenter. Any failure of the request is
 * swallowed and replaced with an empty friend list, so subscribers get an empty result instead of
 * an error from the request.
 */
package com.tortalia.chatmodule.ui.activity.contact.select;

import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatContactSelectModel extends BaseModel<ChatApi> {

    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }


    /**
     * 获取朋友信息，出错时返回空列表
     */
    Observable<List<ChatFriendEntity>> getFriendData(Map<String, Object> params) {
        // onErrorResumeNext comes before compose, so the substitute entity, with code 1 and empty
        // content, goes through the same toListEntity transformer as a real response. The
        // transformer then yields the List<ChatFriendEntity> that the return type declares.
        return mApi.getFriendList(params)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseListEntity<ChatFriendEntity>>>() {
                    @Override
                    public ObservableSource<? extends BaseListEntity<ChatFriendEntity>> apply(Throwable throwable) throws Exception {
                        BaseListEntity listEntity = new BaseListEntity();
                        listEntity.setCode(1);
                        listEntity.setContent(new ArrayList<ChatFriendEntity>());
                        return Observable.just(listEntity);
                    }
                })
                .compose(SchedulersCompat.toListEntity());
    }

}
