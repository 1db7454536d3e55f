/*
 * Supplies the network calls behind the experience-posting screen: fetching categories, sending a
 * new post and fetching upload settings, each on the HomeApi client that getApiClass selects. Only
 * the category call has an error fallback; the other two pass failures on to the subscriber.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.normal;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NormalNewExperienceModel extends BaseModel<HomeApi> {
    @Override
    public Class<HomeApi> getApiClass() {
        return HomeApi.class;
    }

    /**
     * The presenter fills the map with token, uid and sign, and it goes to the API unchanged.
     */
    public Observable<List<KindEntity>> getBrillianceCategory(Map<String, Object> map) {
        // On failure fall back to a successful, empty category list
        return this.mApi.getExperienceKind(map).onErrorResumeNext(new Function() {

            @Override // io.reactivex.functions.Function
            public Object apply(Object  throwable) throws Exception {
                BaseListEntity baseListEntity = new BaseListEntity();
                baseListEntity.setInfo("Success");
                baseListEntity.setCode(1);
                List arrayList = new ArrayList();
                baseListEntity.setContent(arrayList);
                return Observable.just(baseListEntity);
            }
        }).compose(SchedulersCompat.toListEntity());
    }

    public Observable<BaseEntity> upload(Map<String, Object> map) {
        // Returned without compose, so the caller picks the threads; the presenter subscribes on
        // io and observes on the main thread.
        return this.mApi.addExeprience(map);
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        return this.mApi.getUploadRule(map).compose(SchedulersCompat.toEntity());
    }
}
