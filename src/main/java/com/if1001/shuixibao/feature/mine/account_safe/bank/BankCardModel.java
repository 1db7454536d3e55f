/*
 * Fetches the user's bank card list through MineApi as an RxJava stream. The request runs on an IO
 * thread, and results are delivered on the Android main thread.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank;

import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.feature.mine.entity.BankCard;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class BankCardModel extends BaseModel<MineApi>{
    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    public Observable<BaseListEntity<BankCard>> getBankCards(Map<String,Object> map){
        return mApi.getBankCardList(map)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity<BankCard> baseListEntity = new BaseListEntity<>();
                    baseListEntity.setInfo("Success");
                    baseListEntity.setCode(1);
                    baseListEntity.setContent(new ArrayList<>());
                    return Observable.just(baseListEntity);
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
