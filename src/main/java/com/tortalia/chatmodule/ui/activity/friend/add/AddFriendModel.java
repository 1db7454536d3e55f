/*
 * Runs the friend search against ChatApi and converts the reply to a plain list of
 * ChatFriendEntity for the presenter. Any error from the API call is swallowed by swapping in an
 * empty result, so a failed request looks like a search with no matches. The reply is then passed
 * through SchedulersCompat.toListEntity(), which yields the Observable of a list that the method
 * returns.
 */
package com.tortalia.chatmodule.ui.activity.friend.add;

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

public class AddFriendModel extends BaseModel<ChatApi> {
    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }
    
    Observable<List<ChatFriendEntity>> searchFriend(Map<String, Object> data) {
        return mApi.searchFriend(data)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseListEntity<ChatFriendEntity>>>() {
                    @Override
                    public ObservableSource<? extends BaseListEntity<ChatFriendEntity>> apply(Throwable throwable) throws Exception {
                        BaseListEntity<ChatFriendEntity> resultBean = new BaseListEntity<>();
                        resultBean.setCode(1);
                        resultBean.setContent(new ArrayList<ChatFriendEntity>());
                        return Observable.just(resultBean);
                    }
                })
                .compose(SchedulersCompat.toListEntity());
    }

}
