/*
 * Fetches a goods item's problems through ShopApi and returns them as an Observable of the entity,
 * not of its BaseEntity wrapper.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.problem;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetilsProblemsEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ShopProblemModel extends BaseModel<ShopApi> {

    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }
    public Observable<ShopGoodsDetilsProblemsEntity> getProblems(Map<String ,Object> params){
        // Any error from the API call is swapped for a BaseEntity with code 1 and a fresh empty
        // entity. The stream therefore emits an empty result instead of failing before the
        // unwrapping step.
        return mApi.getShopGoodsDetailProblems(params).onErrorResumeNext(throwable -> {
            // 处理异常（默认返回一个内容为空的BaseEntity对象）
            BaseEntity<ShopGoodsDetilsProblemsEntity> baseEntity = new BaseEntity<>();
            baseEntity.setCode(1);
            baseEntity.setContent(new ShopGoodsDetilsProblemsEntity());
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }
}
