/*
 * Wraps the two ShopApi calls the review screen needs: submitting a review from a parameter map,
 * and fetching the upload rule. Each returns an Observable that the presenter subscribes to.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.evaluation.edit;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopEvaluationEditModel extends BaseModel<ShopApi> {

    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class ;
    }

    /**
     * Runs and unsubscribes on the io scheduler and delivers on the Android main thread, so the
     * presenter's subscriber can update the view directly.
     */
    public Observable<BaseEntity> putShopGoodsDetailEvaluate(Map<String, Object> map){
        return mApi.putShopGoodsDetailEvaluate(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取上传规则
     * @param map 接口参数
     * @return 规则实体
     */
    public Observable<UploadConfEntity> getUploadRule(Map<String, Object> map) {
        // Applies SchedulersCompat.toEntity to the raw API observable to yield the
        // UploadConfEntity.
        return mApi.getUploadRule(map).compose(SchedulersCompat.toEntity());
    }
}
