/*
 * Data layer for the main screen over the HomeApi service, where each method wraps one or two API
 * calls in an Observable. initData merges two requests into one MainInitData. loginChat signs its
 * request. getPersonInfo turns any failure into an empty success result, and the remaining calls
 * pass through SchedulersCompat.toEntity.
 */
package com.if1001.shuixibao.feature;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.MainInitData;
import com.if1001.shuixibao.entity.PersonDetail;
import com.galraro.plus.login.model.bean.LoginChatEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MainModel extends BaseModel<HomeApi> {

    @Override
    public Class getApiClass() {
        return HomeApi.class;
    }

    public Observable<MainInitData> initData(Map<String, Object> userParam, Map<String,Object> baseImageParam) {
        // zip emits only after both requests deliver an item, and an error from either one fails
        // the combined stream. Unlike the other methods, no SchedulersCompat transform is applied
        // here.
        return Observable.zip(
                mApi.getBaseImageUrl(),
                mApi.getUserInfo(userParam),
                (baseImageUrlEntity, userInfoEntity) -> {
                    MainInitData data = new MainInitData();
                    data.setImageConf(baseImageUrlEntity.getContent());
                    data.setUserInfo(userInfoEntity.getContent());
                    return data;
                });
    }

    public Observable<LoginChatEntity> loginChat(String token, String accetId){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        // The sign covers only the token and is computed from accetId before "sign" is added, so
        // the sign is not part of the signed set.
        String signA = SignUtils.getSign(params, accetId);
        params.put("sign", signA);

        return mApi.loginChat(params).compose(SchedulersCompat.toEntity());
    }

    public Observable<PersonDetail> getPersonInfo(Map<String, Object> params){
        // Any error becomes an envelope with code 1, info "success" and a newly constructed
        // PersonDetail, so subscribers never see the failure.
        return mApi.getPersonData(params).onErrorResumeNext(throwable -> {
            BaseEntity<PersonDetail> entity = new BaseEntity<>();
            PersonDetail mMainDecodeEntity = new PersonDetail();
            entity.setCode(1);
            entity.setInfo("success");
            entity.setContent(mMainDecodeEntity);
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<Map<String, Integer>> getMineMessage(Map<String, Object> params) {
        return mApi.getMineMessage(params).compose(SchedulersCompat.toEntity());
    }
}
