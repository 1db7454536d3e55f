/*
 * Wraps three MineApi calls for the withdraw screen: balance, bound cards and the withdraw
 * request. Each one takes the caller's signed parameter map and runs the request on the io
 * scheduler. Results arrive on the Android main thread, so subscribers may update views directly.
 */
package com.if1001.shuixibao.feature.mine.account_safe.withdraw;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.feature.mine.entity.BankCard;
import com.if1001.shuixibao.feature.mine.entity.MoneyManageEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<MineApi> {

    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    public Observable<BaseEntity<MoneyManageEntity>> getBalance(Map<String, Object> params) {
        // The balance comes from getMoneyMangeData, and the caller reads it from the entity's
        // content.
        return mApi.getMoneyMangeData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseListEntity<BankCard>> getCards(Map<String, Object> params) {
        // Returns a list entity whose contents may be null; the activity turns null into an empty
        // list.
        return mApi.getBankCardList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //提现
    public Observable<BaseEntity> withdraw(Map<String, Object> params) {
        return mApi.withdraw(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
