/*
 * Wraps Api's two calls with thread handling for the view model layer; getApiClass names the
 * interface whose instance mApi calls.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.diaryRuler;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<Api> {
    @Override
    public Class<Api> getApiClass() {
        return Api.class;
    }

    protected Observable<BaseEntity> updateSetting(Map<String, Object> map) {
        // The request runs and is disposed on the io scheduler, results arrive on the Android main
        // thread, and the whole BaseEntity is passed through unwrapped.
        return mApi.updateSetting(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    protected Observable<SettingBean> getSetting(Map<String, Object> map) {
        // Unlike updateSetting, the SchedulersCompat.toEntity transformer turns the response into
        // a bare SettingBean.
        return mApi.getSettings(map).compose(SchedulersCompat.toEntity());
    }
}
