/*
 * Fetches data for the theme experience screen from HomeApi: the experience categories, the upload
 * rules and the post upload itself. Each call returns an Observable for the presenter to subscribe
 * to.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.theme;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThemeNewExperienceModel extends BaseModel<HomeApi> {

    @Override
    public Class<HomeApi> getApiClass() {
        return HomeApi.class;
    }


    /**
     * Any error from getExperienceKind is replaced by a result with code 1, info "Success" and an
     * empty list. A failed load therefore reaches the subscriber as an empty category list instead
     * of an error.
     */
    public Observable<List<KindEntity>> getBrillianceCategory(Map<String, Object> map) {
        return mApi.getExperienceKind(map)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity<KindEntity> result = new BaseListEntity<>();
                    result.setInfo("Success");
                    result.setCode(1);
                    result.setContent(new ArrayList<KindEntity>());
                    return Observable.just(result);
                }).compose(SchedulersCompat.toListEntity());
    }

    /**
     * Returned without compose, so the caller picks the threads.
     */
    public Observable<BaseEntity> upload(Map<String, Object> map) {
        return mApi.addExeprience(map);
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        return mApi.getUploadRule(map).compose(SchedulersCompat.toEntity());
    }
}
