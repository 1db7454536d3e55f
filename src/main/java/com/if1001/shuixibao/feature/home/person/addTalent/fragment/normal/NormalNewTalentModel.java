/*
 * Wraps HomeApi calls for the normal add-talent fragment as observables for category loading, post
 * upload and upload configuration.
 */
package com.if1001.shuixibao.feature.home.person.addTalent.fragment.normal;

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

public class NormalNewTalentModel extends BaseModel<HomeApi> {

    @Override
    public Class<HomeApi> getApiClass() {
        return HomeApi.class;
    }

    /*分类数据*/
    public Observable<List<KindEntity>> getBrillianceCategory(Map<String, Object> map) {
        return mApi.getKindList(map)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity listBaseEntity = new BaseListEntity();
                    listBaseEntity.setInfo("Success");
                    listBaseEntity.setCode(1);
                    listBaseEntity.setContent(new ArrayList());
                    return Observable.just(listBaseEntity);
                })
                .compose(SchedulersCompat.toListEntity());
    }

    /*文本以及附件上传接口*/
    public Observable<BaseEntity> upload(Map<String, Object> map) {
        // The raw response is returned with no transform; the presenter adds the scheduling.
        return mApi.addNewTalent(map);
    }

    /*上传附件配置*/
    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        // toEntity converts the response into a UploadConfEntity stream.
        return mApi.getUploadRule(map)
                .compose(SchedulersCompat.<UploadConfEntity>toEntity());
    }

}
