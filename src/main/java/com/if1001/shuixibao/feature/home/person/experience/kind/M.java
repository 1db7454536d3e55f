/*
 * Wraps the HomeApi category endpoints as RxJava Observables for the presenter, passing the
 * presenter's parameter map straight to each call. One call fetches the category list; the others
 * create, rename, delete or pin a category. The list fetch never fails outward: any error becomes
 * an empty successful result before SchedulersCompat.toListEntity() turns it into a
 * List<KindEntity>. The write calls subscribe on the io scheduler and deliver on the Android main
 * thread, so the presenter's consumers can update views directly.
 */
package com.if1001.shuixibao.feature.home.person.experience.kind;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.KindEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class M extends BaseModel<HomeApi> {
    @Override
    public Class<HomeApi> getApiClass() {
        return HomeApi.class;
    }

    /**
     * 获取分类列表，请求失败时返回空列表
     */
    public Observable<List<KindEntity>> getBrillianceCategory(Map<String, Object> params) {
        // Because onErrorResumeNext comes before the compose step, a network or parse error from
        // getExperienceKind becomes a list entity with code 1 and empty content, so the subscriber
        // sees zero categories instead of an error.
        return mApi.getExperienceKind(params).onErrorResumeNext(throwable -> {
            BaseListEntity baseListEntity = new BaseListEntity();
            baseListEntity.setInfo("Success");
            baseListEntity.setCode(1);
            baseListEntity.setContent(new ArrayList());
            return Observable.just(baseListEntity);
        }).compose(SchedulersCompat.toListEntity());
    }

    /**
     * 创建
     */
    Observable<BaseEntity> createBrillianceCategory(Map<String, Object> params) {
        return mApi.addExperienceKind(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改
     */
    Observable<BaseEntity> updateBrillianceCategory(Map<String, Object> params) {
        return mApi.updateExperienceKind(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除
     */
    Observable<BaseEntity> delBrillianceCategory(Map<String, Object> params) {
        return mApi.delExperienceKind(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 置顶
     */
    public Observable<BaseEntity> setTopping(Map<String, Object> params) {
        // Unlike the other write calls, disposal also runs on the io scheduler.
        return mApi.setTopping(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
