/*
 * Wraps the user API's user-info and share-reward calls. Each call takes a request parameter map
 * and passes the response through the shared entity transformer before returning the Observable.
 * The API instance comes from the class that getApiClass returns.
 */
package com.if1001.shuixibao.feature.home.group.invited;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

public class InvitedModel extends BaseModel<MineApi> {

    @Override
    public Class<MineApi> getApiClass() {
        return MineApi.class;
    }

    public Observable<UserInfo> getUserInfo(Map<String,Object> map){
        return mApi.getUserInfo(map)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> shareApp(Map<String, Object> param) {
        return mApi.shareApp(param)
                .compose(SchedulersCompat.toEntity());
    }
}
