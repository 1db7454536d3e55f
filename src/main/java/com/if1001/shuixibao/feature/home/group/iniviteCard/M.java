/*
 * Exposes the group API's share report call as an observable of the Gift that the server returns.
 */
package com.if1001.shuixibao.feature.home.group.iniviteCard;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.Gift;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * The params map must already carry its sign, and it is passed through unchanged.
     */
    public Observable<Gift> shareApp(Map<String, Object> params) {
        return mApi.shareApp(params).compose(SchedulersCompat.toEntity());
    }
}
