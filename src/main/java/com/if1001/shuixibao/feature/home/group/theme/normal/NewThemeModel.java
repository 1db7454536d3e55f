/*
 * Maps each theme request to a GroupApi call and returns an Observable for the presenter to
 * subscribe to. Most calls pass through SchedulersCompat.toEntity. createNewTheme returns the raw
 * call with no schedulers, and updateTheme sets its own threads.
 */
package com.if1001.shuixibao.feature.home.group.theme.normal;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.AccountExist;
import com.if1001.shuixibao.entity.Level;
import com.if1001.shuixibao.entity.ThemeDetail;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NewThemeModel extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * Sets no threads, so the caller must add subscribeOn and observeOn, as NewThemePresenter
     * does.
     */
    public Observable<BaseEntity> createNewTheme(Map<String, Object> map) {
        return mApi.createTheme(map);
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        return mApi.getUploadRule(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<Level> getLevel(Map<String, Object> map) {
        // Any failure is replaced by a BaseEntity with code 1 holding a Level whose customs is 1,
        // so subscribers get that level instead of an error from the request.
        return mApi.getLevel(map).onErrorResumeNext(throwable -> {
            BaseEntity baseEntity = new BaseEntity();
            baseEntity.setCode(1);
            Level level = new Level();
            level.setCustoms(1);
            baseEntity.setContent(level);
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> updateTheme(Map<String, Object> map) {
        // There is no toEntity step here, so the subscriber gets the whole BaseEntity on the main
        // thread.
        return mApi.updateTheme(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ThemeDetail> getThemeDetailData(Map<String, Object> map) {
        // A failed request is passed on to the subscriber as an error.
        return mApi.getDetail(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<AccountExist> checkAccount(Map<String, Object> signMap) {
        return mApi.checkAccount(signMap).compose(SchedulersCompat.toEntity());
    }
}
