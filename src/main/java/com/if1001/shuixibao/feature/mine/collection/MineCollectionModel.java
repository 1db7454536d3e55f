/*
 * Wraps the two collection-deletion API calls as Observables that run the request on the io
 * scheduler and deliver results on the Android main thread, so the presenter's callbacks can touch
 * views directly.
 */
package com.if1001.shuixibao.feature.mine.collection;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.MineApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MineCollectionModel extends BaseModel<MineApi> {
    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    public Observable<BaseEntity> delete(Map<String ,Object> map){
        return mApi.deleteCollection(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the chat-collection endpoint; delete above uses the general collection endpoint.
     */
    Observable<BaseEntity> deleteCollection(Map<String, Object> map) {
        return mApi.deleteChatCollection(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
