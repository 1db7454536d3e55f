/*
 * Supplies the money page's data as an RxJava stream. It calls the mine API with the caller's
 * parameter map and replaces any request error with a default entity wrapped in a BaseEntity. The
 * result is then converted into a MoneyManageEntity stream.
 */
package com.if1001.shuixibao.feature.mine.money;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.feature.mine.entity.MoneyManageEntity;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<MineApi> {


    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    public Observable<MoneyManageEntity> getData(Map<String, Object> map) {
        return mApi.getMoneyMangeData(map)
                .onErrorResumeNext( e -> {
                    // On failure fall back to an empty entity so the page still shows default values
                    BaseEntity entity = new BaseEntity();
                    entity.setInfo("Success");
                    entity.setCode(1);
                    entity.setContent(new MoneyManageEntity());
                    return Observable.just(entity);
                })
                 .compose(SchedulersCompat.toEntity());
    }

}
