/*
 * Fetches one page of evaluations through ShopApi using the parameter map the presenter has
 * already signed. When the request errors, the error is replaced by a locally built response with
 * code 1, empty praise and an empty EvaluateBean. Both paths then go through
 * SchedulersCompat.toEntity(), which turns the BaseEntity stream into the ShopEvaluateListEntity
 * values that the method returns.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.evaluation.list;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.detail.evaluate.ShopEvaluateListEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ShopEvaluationListModel extends BaseModel<ShopApi> {


    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }


    public Observable<ShopEvaluateListEntity> getEvaluates(Map<String,Object> paramsMap) {
        return mApi.getShopEvaluateList(paramsMap)
                .onErrorResumeNext(
                        throwable -> {
                            BaseEntity<ShopEvaluateListEntity> entity = new BaseEntity<>();
                            entity.setCode(1);
                            ShopEvaluateListEntity listEntity = new ShopEvaluateListEntity();
                            // An EvaluateBean is always attached because the presenter calls
                            // getEvaluate() for page numbers and data without a null check.
                            ShopEvaluateListEntity.EvaluateBean evaluateBean = new ShopEvaluateListEntity.EvaluateBean();
                            // An empty praise string makes the activity show its no-praise text
                            // instead of a percentage.
                            listEntity.setPraise("");
                            listEntity.setEvaluate(evaluateBean);
                            entity.setContent(listEntity);
                            return Observable.just(entity);
                        }).compose(SchedulersCompat.toEntity());
    }


}
