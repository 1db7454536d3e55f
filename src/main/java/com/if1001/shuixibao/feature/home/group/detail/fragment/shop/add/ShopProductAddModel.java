/*
 * Supplies the presenter with Observables backed by GroupApi calls for the upload rule, saving
 * goods and loading goods detail. Each call takes a ready-made parameter map.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.add;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopProductAddModel extends BaseModel<GroupApi> {

    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        // The raw response goes through SchedulersCompat.toEntity before it reaches the presenter.
        return mApi.getUploadRule(map).compose(SchedulersCompat. toEntity());
    }

    /**
     * Subscribes on the IO scheduler and delivers the whole BaseEntity on the main thread, so the
     * caller can read its message and info flag.
     */
    public Observable<BaseEntity> editCircleGoods(Map<String, Object> map){
        return mApi.editCircleGoods(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RecordEntity> getGoodsDetailData(Map<String, Object> map) {
        return mApi.getCircleGoodsDetail(map)
                .onErrorResumeNext(throwable -> {
                    return Observable.error(throwable);
                })
                .compose(SchedulersCompat.toEntity());
    }

}
