/*
 * Fetches the user's friend list through ChatApi and unwraps the response into a plain list of
 * friend entities with SchedulersCompat.toListEntity. If the request fails, the failure does not
 * reach the subscriber as an error. It is replaced by a response with code 1 and empty content,
 * which goes through the same unwrapping as a real response.
 */
package com.tortalia.chatmodule.ui.activity.friend.label.member;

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

public class FriendLabelFriendSelectModel extends BaseModel<ChatApi> {
    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }


    Observable<List<ChatFriendEntity>> getFriendData(Map<String, Object> data) {
        // onErrorResumeNext sits before compose, so only failures of the API call itself are
        // replaced. Anything raised by the unwrapping step still reaches the subscriber.
        return mApi.getFriendList(data).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseListEntity<ChatFriendEntity>>>() {
            @Override
            public ObservableSource<? extends BaseListEntity<ChatFriendEntity>> apply(Throwable throwable) throws Exception {
                BaseListEntity<ChatFriendEntity> baseEntity = new BaseListEntity<>();
                baseEntity.setCode(1);
                baseEntity.setContent(new ArrayList<>());
                return Observable.just(baseEntity);
            }
        }).compose(SchedulersCompat.toListEntity());
    }
}
