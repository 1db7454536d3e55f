/*
 * Fetches one page of withdrawal records through MineApi and returns the content of each response
 * as an observable, after SchedulersCompat.toEntity has unwrapped it. A failed request turns into
 * an empty page instead of an error.
 */
package com.if1001.shuixibao.feature.mine.rechargeWithdraw;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.entity.WithdrawEntity;

import io.reactivex.Observable;

import java.util.Map;

public class Model extends BaseModel<MineApi> {
    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    public Observable<BasePageListEntity<WithdrawEntity>> getWithdrawData(Map<String, Object> params) {
        return mApi.getWithdrawList(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<WithdrawEntity>> result = new BaseEntity<>();
                    result.setInfo("Success");
                    result.setCode(1);
                    BasePageListEntity<WithdrawEntity> entity = new BasePageListEntity<>();
                    result.setContent(entity);
                    return Observable.just(result);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BasePageListEntity<WithdrawEntity>> getRechargeData() {
        return null;
    }
}
