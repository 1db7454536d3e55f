/*
 * Fetches one page of balance detail rows from MineApi using the caller's parameters. An error
 * from the API call is re-emitted unchanged, so it reaches the presenter's error consumer. The
 * result is then converted from the BaseEntity wrapper to the page object itself.
 */
package com.if1001.shuixibao.feature.mine.income.fragment.income;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.entity.IncomePay;

import io.reactivex.Observable;

import java.util.Map;

public class IncomeModel extends BaseModel<MineApi> {
    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    public Observable<BasePageListEntity<IncomePay>> getData(Map<String, Object> params) {
        return mApi.getBalanceDetail(params)
                .onErrorResumeNext((Throwable throwable) -> {
                    return Observable.<BaseEntity<BasePageListEntity<IncomePay>>>error(throwable);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
