/*
 * Wraps the chat API's collection calls as observables for the presenter. Listing turns any
 * failure into an empty successful page, while deleting passes errors on. Delete results arrive on
 * the main thread, where the view is updated.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.chat;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.BasePageListEntity;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MineCollectionChatModel extends BaseModel<ChatApi> {

    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    /**
     * 获取我的收藏，请求失败时返回空列表
     **/
    Observable<BasePageListEntity<MessageCollectionListEntity>> getMyCollection(Map<String, Object> params) {
        // On any error the request resumes with a built success entity, code 1, holding an empty
        // page, so the subscriber sees an empty result instead of an error;
        // compose(SchedulersCompat.toEntity()) then yields the page content, as the return type
        // shows.
        return mApi.getMyCollection(params).onErrorResumeNext(new Function<Throwable, Observable<? extends BaseEntity<BasePageListEntity<MessageCollectionListEntity>>>>() {

            @Override
            public Observable<? extends BaseEntity<BasePageListEntity<MessageCollectionListEntity>>> apply(Throwable throwable) throws Exception {
                BaseEntity<BasePageListEntity<MessageCollectionListEntity>> baseEntity = new BaseEntity();
                baseEntity.setCode(1);
                baseEntity.setInfo("Success");
                baseEntity.setContent(new BasePageListEntity<MessageCollectionListEntity>());
                return Observable.just(baseEntity);
            }
        }).compose(SchedulersCompat.toEntity());
    }

    /**
     * There is no error fallback here, so failures reach the subscriber's error consumer; network
     * work runs on the io scheduler and results arrive on the Android main thread.
     */
    Observable<BaseEntity> deleteCollection(Map<String, Object> param) {
        return mApi.deleteCollection(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
