/*
 * Model that issues the experience requests through HomeApi. One request posts a new experience
 * from a parameter map, and the other fetches the upload settings.
 */
package com.if1001.shuixibao.feature.home.person.addExperience;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<HomeApi> {

    @Override
    public Class getApiClass() {
        // HomeApi matches the type parameter of BaseModel above.
        return HomeApi.class;
    }

    /**
     * 新加阅历
     */
    public Observable<BaseEntity> upload(Map<String, Object> map) {
        // No schedulers are applied here; P subscribes on the io scheduler and observes on the
        // main thread.
        return mApi.addExeprience(map);
    }

    /**
     * 获取上传相关信息
     */
    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        // Unlike upload, the response passes through SchedulersCompat.toEntity before it reaches
        // the presenter.
        return mApi.getUploadRule(map)
                .compose(SchedulersCompat.toEntity());
    }
}
