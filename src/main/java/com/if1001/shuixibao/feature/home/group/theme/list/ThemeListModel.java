/*
 * Builds the Rx Observables that the theme list presenter subscribes to, each one a GroupApi
 * request taking a map of parameters the presenter has already signed. getThemeList and
 * checkAccount pass through SchedulersCompat.toEntity(), so callers receive the payload type
 * itself. setTopping, delCircleTheme, exchangeThemeOrder and getThemeDetailData keep their
 * BaseEntity reply and set their threads by hand.
 */
package com.if1001.shuixibao.feature.home.group.theme.list;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.AccountExist;
import com.if1001.shuixibao.entity.ResponseThemeDetail;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeCategoryDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ThemeListModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<ThemeCategoryDetailBean> getThemeList(Map<String,Object> options){
        return mApi.getThemeList(options).compose(SchedulersCompat.<ThemeCategoryDetailBean>toEntity());
    }

    public Observable<BaseEntity> setTopping(Map<String,Object> options){
        // The request runs and is disposed on an io thread, and its result is delivered on the
        // Android main thread, so the subscriber in the presenter may update views directly.
        return mApi.setTopping(options)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> delCircleTheme(Map<String,Object> options){
        return mApi.delCircleTheme(options)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AccountExist> checkAccount(Map<String,Object> options){
        return mApi.checkAccount(options).compose(SchedulersCompat.<AccountExist>toEntity());
    }

    public Observable<BaseEntity> exchangeThemeOrder(Map<String,Object> options){
        return mApi.exchangeThemeOrder(options)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other BaseEntity calls, the payload type stays visible as
     * BaseEntity<ResponseThemeDetail>, and the presenter hands this whole wrapper to its callback.
     */
    public Observable<BaseEntity<ResponseThemeDetail>> getThemeDetailData(Map<String,Object> options){
        return mApi.getThemeDetailData(options).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
