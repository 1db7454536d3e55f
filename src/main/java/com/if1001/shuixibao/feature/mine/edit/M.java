/*
 * Wraps the updateNickname API call for the presenter's signed parameter map. It runs the request
 * on the io scheduler and delivers the reply on the Android main thread.
 */
package com.if1001.shuixibao.feature.mine.edit;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.MineApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<MineApi> {
    @Override
    public Class<MineApi> getApiClass() {
        return MineApi.class;
    }

    public Observable<BaseEntity> update(Map<String,Object> service) {
        return mApi.updateNickname(service)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
