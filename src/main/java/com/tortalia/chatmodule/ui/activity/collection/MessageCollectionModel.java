/*
 * Wraps the ChatApi calls that list and delete collection items. Any error from the list request
 * is replaced with an entity that has code 1 and an empty page, so subscribers get an empty page
 * rather than an error.
 */
package com.tortalia.chatmodule.ui.activity.collection;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.BasePageListEntity;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MessageCollectionModel extends BaseModel<ChatApi> {

    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    Observable<BasePageListEntity<MessageCollectionListEntity>> getMyCollection(Map<String, Object> map) {
        return mApi.getMyCollection(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<MessageCollectionListEntity>> baseListViewModel = new BaseEntity<>();
                    baseListViewModel.setCode(1);
                    baseListViewModel.setInfo("Success");
                    baseListViewModel.setContent(new BasePageListEntity<>());
                    return Observable.just(baseListViewModel);
                })
                .compose(SchedulersCompat.toEntity());
    }

    Observable<BaseEntity> deleteCollection(Map<String, Object> maps) {
        // The request runs on the io scheduler, and results arrive on the main thread, so the
        // presenter can update views directly.
        return mApi.deleteCollection(maps)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
