/*
 * Wraps the HomeApi endpoints for categories, submitting an entry and upload rules as Observables.
 * The category list falls back to an empty list on error, and the rules call applies the SDK
 * entity transform.
 */
package com.if1001.shuixibao.feature.home.person.addTalent.fragment.theme;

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

public class ThemeNewTalentModel extends BaseModel<HomeApi> {


    @Override
    public Class<HomeApi> getApiClass() {
        return HomeApi.class;
    }

    public Observable<List<KindEntity>> getBrillianceCategory(Map<String, Object> params) {
        return mApi.getKindList(params)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity<KindEntity> baseListEntity = new BaseListEntity<>();
                    baseListEntity.setInfo("Success");
                    baseListEntity.setCode(1);
                    baseListEntity.setContent(new ArrayList<>());
                    return Observable.just(baseListEntity);
                })
                .compose(SchedulersCompat.toListEntity());
    }
    public Observable<BaseEntity> upload(Map<String, Object> params) {
        // No compose is applied here, so the caller must choose schedulers and unwrap the result.
        return mApi.addNewTalent(params);
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> params) {
        return mApi.getUploadRule(params).compose(SchedulersCompat.toEntity());
    }
}
