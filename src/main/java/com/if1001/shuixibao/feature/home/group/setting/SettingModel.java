/*
 * Wraps GroupApi calls for the settings screen, turning a prepared parameter map into an
 * observable; the presenter builds and signs each map before calling in.
 */
package com.if1001.shuixibao.feature.home.group.setting;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SettingModel extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }


    public Observable<BaseEntity> quit(Map<String, Object> params) {
        return mApi.quit(params);
    }


    public Observable<Map<String, String>> getUserInfo(Map<String, Object> params) {
        // Only this method composes SchedulersCompat.toEntity(), which turns the call into an
        // Observable of Map<String, String> instead of BaseEntity.
        return mApi.getNickname(params).compose(SchedulersCompat.toEntity());
    }


    public Observable<BaseEntity> updateNickname(Map<String, Object> params) {
        return mApi.updateNickname(params);
    }


    public Observable<BaseEntity> deleteGroup(Map<String, Object> params) {
        // Only this method switches threads itself, with the request on I/O and the result on the
        // Android main thread; quit and updateNickname leave that to the caller.
        return mApi.deleteGroup(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
