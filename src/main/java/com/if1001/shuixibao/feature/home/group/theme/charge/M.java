/*
 * Network model for the charge settings, with one saving call and one loading call on GroupApi.
 */
package com.if1001.shuixibao.feature.home.group.theme.charge;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.ThemeSettingBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * The request runs and is disposed on the io scheduler, and results arrive on the Android main
     * thread, so the presenter can update views directly; the whole BaseEntity is passed on so its
     * message can be shown.
     */
    public Observable<BaseEntity> themeChargeSetting(Map<String, Object> data) {
        return mApi.setThemeChargeSettings(data)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Threading is left to SchedulersCompat.toEntity, and this method declares its output as a
     * ThemeSettingBean stream rather than the BaseEntity the save call returns.
     */
    public Observable<ThemeSettingBean> getThemeChargeSetting(Map<String, Object> data) {
        return mApi.getThemeChargeSettings(data)
                .compose(SchedulersCompat.toEntity());
    }
}
