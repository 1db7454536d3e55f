/*
 * Sends the product detail and delete requests through GroupApi for the detail presenter, and sets
 * threading and error handling on each returned stream.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.RecordEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopProductDetailModel extends BaseModel<GroupApi> {

    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    /**
     * 查询商品详情
     */
    public Observable<RecordEntity> getGoodsDetailData(Map<String, Object> params) {
        // A failed request is replaced by a code-1 entity holding a new, empty RecordEntity, so
        // the subscriber gets a blank product instead of an error. The presenter's error consumer
        // is therefore not reached when this request fails.
        return mApi.getCircleGoodsDetail(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<RecordEntity> entity = new BaseEntity<RecordEntity>();
                    entity.setInfo("Success");
                    entity.setCode(1);
                    entity.setContent(new RecordEntity());
                    return Observable.just(entity);
                }).compose(SchedulersCompat.toEntity());
    }



    /**
     * 删除商品
     */
    public Observable<BaseEntity> delCircleTheme(Map<String, Object> params) {
        // The request runs and is disposed on the io scheduler, and the reply arrives on the main
        // thread so the view can be updated directly; errors pass through unchanged.
        return mApi.delCircleGoods(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
