/*
 * Declares GroupApi as the API class for the base model. shareApp passes the parameter map to the
 * API's shareApp call and applies SchedulersCompat.toEntity() to produce an Observable of Gift.
 */
package com.if1001.shuixibao.feature.health.activity.qr;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.Gift;

import io.reactivex.Observable;

import java.util.Map;

public class ShareModel extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<Gift> shareApp(Map<String, Object> map){
        return mApi.shareApp(map)
                .compose(SchedulersCompat.toEntity());
    }
}
