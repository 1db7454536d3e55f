/*
 * Wraps the health API's VIP recharge and order-status calls as Observables for the presenter,
 * taking a parameter map that the caller has already signed.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.vip;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MemberCenterModel extends BaseModel<HealthApi> {

    @Override
    public Class<HealthApi> getApiClass() {
        return HealthApi.class;
    }

    public Observable<BaseEntity<ShopPayResultEntity>> rechargeVip(Map<String, Object> params){
        // Network work runs on the io scheduler and results arrive on the Android main thread, so
        // subscribers may touch views directly. The whole BaseEntity, including its code, is
        // passed through.
        return mApi.rechargeVip(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> getVipOrderStatus(Map<String, Object> params){
        // Threading and any response handling come from SchedulersCompat.toEntity rather than the
        // explicit scheduler chain used by rechargeVip.
        return mApi.getVipOrderStatus(params).compose(SchedulersCompat.toEntity());
    }
}
