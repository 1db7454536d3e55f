/*
 * Wraps the GroupApi calls used by the more-themes screen as Observables that take a signed
 * parameter map. The category request is made to survive failure, while topping and deletion keep
 * the BaseEntity reply, run on an io thread and deliver on the main thread.
 */
package com.if1001.shuixibao.feature.home.group.theme.more;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.UserThemeCategory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class M extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<List<UserThemeCategory>> getUserThemeCategory(Map<String,Object> options){
        // Any upstream error is swapped for a BaseListEntity with code 1 and an empty list before
        // toListEntity runs, so the error itself never reaches toListEntity.
        return  mApi.getUserThemeCategory(options).onErrorResumeNext(e -> {
            BaseListEntity baseListEntity = new BaseListEntity();
            baseListEntity.setCode(1);
            baseListEntity.setContent(new ArrayList());
            return Observable.just(baseListEntity);
        }).compose(SchedulersCompat.toListEntity());
    }

    public Observable<BaseEntity> setTopping(Map<String,Object> options){
        return mApi.setTopping(options)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> delCircleTheme(Map<String,Object> options){
        // Calls delThemeCategory on the API, a different endpoint from the one that
        // ThemeListModel's delCircleTheme calls.
        return mApi.delThemeCategory(options)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
