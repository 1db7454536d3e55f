/*
 * Talent-posting data calls on HomeApi: the post upload and the upload rules.
 */
package com.if1001.shuixibao.feature.home.person.addTalent;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;

import java.util.Map;

public class AddTalentModel extends BaseModel<HomeApi> {

    @Override
    public Class getApiClass() {
        return HomeApi.class;
    }

    /**
     * The raw Observable from addNewTalent is returned, so subscribers choose the threads
     * themselves.
     */
    public Observable<BaseEntity> upload(Map<String, Object> map) {
        return mApi.addNewTalent(map);
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String ,Object> map){
        return mApi.getUploadRule(map).compose(SchedulersCompat.toEntity());
    }
}
