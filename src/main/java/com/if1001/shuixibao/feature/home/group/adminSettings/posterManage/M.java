/*
 * Fetches the punch poster data. getPunchSuccess sends the given parameter map through GroupApi
 * and passes the reply through SchedulersCompat.toEntity() to yield a PunchSuccessEntity stream.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.PunchSuccessEntity;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<PunchSuccessEntity> getPunchSuccess(Map<String,Object> map){

        return mApi.getPunchSuccess(map).compose(SchedulersCompat.toEntity());

    }

}
