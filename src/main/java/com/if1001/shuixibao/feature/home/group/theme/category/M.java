/*
 * Wraps the GroupApi requests for theme categories in RxJava Observables: the paged list fetch,
 * pinning, deleting and reordering. Each method takes a parameter map already built and signed by
 * the presenter and passes it to the API. The list fetch turns any error into an empty result. The
 * other three run on the io scheduler and deliver their results on the Android main thread.
 */
package com.if1001.shuixibao.feature.home.group.theme.category;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeCategory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<GroupApi> {

    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }


    public Observable<BasePageListEntity<ThemeCategory>> getAllTheme(Map<String, Object> params) {
        return mApi.getAllThemeList(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity entity = new BaseEntity();
                    entity.setCode(1);
                    entity.setContent(new BasePageListEntity());
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> setTopping(Map<String, Object> params) {
        return mApi.setTopping(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())// 切断
                .observeOn(AndroidSchedulers.mainThread());// 回到主线程处理
    }

    public Observable<BaseEntity> delCircleTheme(Map<String, Object> params) {
        return mApi.delThemeCategory(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())// 切断
                .observeOn(AndroidSchedulers.mainThread());// 回到主线程处理
    }

    public Observable<BaseEntity> exchangeOrder(Map<String, Object> params) {
        return mApi.exchangeThemeCategoryOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())// 切断
                .observeOn(AndroidSchedulers.mainThread());// 回到主线程处理
    }
}
