/*
 * Wraps the health API calls that load and post the body-check user details.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.body.userinfo;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.healthy.check.UserInfoEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BodyTestUserInfoModel extends BaseModel<HealthApi> {
    @Override
    public Class<HealthApi> getApiClass() {
        return HealthApi.class;
    }

    public Observable<UserInfoEntity> getCheckUserInfo(Map<String,Object> paramsMap){
      return   mApi.getCheckUserInfo(paramsMap)
              .onErrorResumeNext(throwable -> {
                  BaseEntity entity = new BaseEntity();
                  entity.setCode(1);
                  entity.setContent(new UserInfoEntity());
                  return Observable.just(entity);

              })
              .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> postCheckUserInfo(Map<String,Object> paramsMap){
        // Returns the raw BaseEntity and leaves the success check to the presenter; the request
        // runs on the io scheduler and its result is delivered on the main thread.
        return mApi.postCheckUserInfo(paramsMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
