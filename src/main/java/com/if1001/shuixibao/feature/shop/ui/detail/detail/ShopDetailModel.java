/*
 * Loads everything the goods detail page needs as a single aggregated result. Five requests run in
 * parallel and are combined with zip: goods detail, evaluations, problems, recommended goods and
 * recommended circles. The two recommendation requests need the goods' own id and category ids, so
 * each first fetches the detail again and then chains its request with flatMap. Every network
 * error is turned into a placeholder with code 1 and empty content. Each result is then checked
 * with getInfo, and any failing check turns the whole aggregate into an ApiException.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.ApiException;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailAllEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailEvaluateEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailRecomCirclesEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailRecomGoodsEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetilsProblemsEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopDetailModel extends BaseModel<ShopApi>{
    /**
     * token and key are read once when the model is created; later changes to these preferences
     * are not seen by this instance. key is the stored uid turned into text and is used to sign
     * the chained recommendation requests.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    /**
     * Supplies ShopApi as the API type for BaseModel.
     */
    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }

    /**
     * 聚合接口
     */
    public Observable<ShopGoodsDetailAllEntity> getShopGoodsDetail(
            Map<String, Object> shopDetailMap,
            Map<String, Object> evaluateMap,
            Map<String, Object> problemMap) {

        // Replacing an error with a placeholder keeps this source from ending the zip early with
        // an error; the placeholder still has to pass the same getInfo check as a real response.
        Observable<BaseEntity<ShopGoodsDetailEntity>> mShopGoodsDetail = mApi.getShopGoodsDetail(shopDetailMap)
                .onErrorResumeNext(errorObj -> {
                    BaseEntity<ShopGoodsDetailEntity> tBaseEntity = new BaseEntity<>();
                    tBaseEntity.setCode(1);
                    tBaseEntity.setContent(new ShopGoodsDetailEntity());
                    return Observable.just(tBaseEntity);
                });

        Observable<BaseListEntity<ShopGoodsDetailEvaluateEntity>> mShopGoodsDetailEvaluate = mApi.getShopGoodsDetailEvaluate(evaluateMap)
                .onErrorResumeNext(errorObj -> {
                    BaseListEntity<ShopGoodsDetailEvaluateEntity> tBaseListEntity = new BaseListEntity<>();
                    tBaseListEntity.setCode(1);
                    tBaseListEntity.setContent(new ArrayList<>());
                    return Observable.just(tBaseListEntity);
                });

        Observable<BaseEntity<ShopGoodsDetilsProblemsEntity>> mShopGoodsDetailProblems = mApi.getShopGoodsDetailProblems(problemMap)
                .onErrorResumeNext(errorObj -> {
                    BaseEntity<ShopGoodsDetilsProblemsEntity> tBaseEntity = new BaseEntity<>();
                    tBaseEntity.setCode(1);
                    tBaseEntity.setContent(new ShopGoodsDetilsProblemsEntity());
                    return Observable.just(tBaseEntity);
                });

        // zip emits only once all five sources have produced an item, so the slowest request
        // decides when the page gets data. The detail endpoint is called three times with the same
        // shopDetailMap: once here and once inside each recommendation method.
        return Observable.zip(mShopGoodsDetail,
                mShopGoodsDetailEvaluate,
                mShopGoodsDetailProblems,
                getRecomGoods(shopDetailMap),
                getRecomCircles(shopDetailMap),
                new Function5<BaseEntity<ShopGoodsDetailEntity>, BaseListEntity<ShopGoodsDetailEvaluateEntity>,
                        BaseEntity<ShopGoodsDetilsProblemsEntity>, BaseListEntity<ShopGoodsDetailRecomGoodsEntity>,
                        BaseListEntity<ShopGoodsDetailRecomCirclesEntity>, ShopGoodsDetailAllEntity>()
                {

                    @Override
                    public ShopGoodsDetailAllEntity apply(BaseEntity<ShopGoodsDetailEntity> shopGoodsDetailEntityTBaseEntity, BaseListEntity<ShopGoodsDetailEvaluateEntity> shopGoodsDetailEvaluateEntityBaseListEntity, BaseEntity<ShopGoodsDetilsProblemsEntity> shopGoodsDetilsProblemsEntityBaseEntity, BaseListEntity<ShopGoodsDetailRecomGoodsEntity> shopGoodsDetailRecomGoodsEntityBaseListEntity, BaseListEntity<ShopGoodsDetailRecomCirclesEntity> shopGoodsDetailRecomCirclesEntityBaseListEntity) throws Exception {
                        ShopGoodsDetailAllEntity entity = new ShopGoodsDetailAllEntity();
                        // One failing source fails the whole page, including when only a
                        // recommendation list could not load. The ApiException reaches the
                        // subscriber's error path rather than a partially filled entity.
                        if(!shopGoodsDetailEntityTBaseEntity.getInfo()
                                || !shopGoodsDetailEvaluateEntityBaseListEntity.getInfo()
                                || !shopGoodsDetilsProblemsEntityBaseEntity.getInfo()
                                || !shopGoodsDetailRecomGoodsEntityBaseListEntity.getInfo()
                                || !shopGoodsDetailRecomCirclesEntityBaseListEntity.getInfo()){
                            throw new ApiException("404", "网络请求失败...");
                        }

                        // No item is checked for null content, so an entity with null content is
                        // passed on unchanged.
                        entity.setShopGoodsDetailEntity(shopGoodsDetailEntityTBaseEntity.getContent());
                        entity.setShopGoodsDetailEvaluateEntities(shopGoodsDetailEvaluateEntityBaseListEntity.getContent());
                        entity.setShopGoodsDetilsProblemsEntities(shopGoodsDetilsProblemsEntityBaseEntity.getContent());
                        entity.setShopGoodsDetailRecomGoodsEntities(shopGoodsDetailRecomGoodsEntityBaseListEntity.getContent());
                        entity.setShopGoodsDetailRecomCirclesEntities(shopGoodsDetailRecomCirclesEntityBaseListEntity.getContent());
                        return entity;
                    }
                });
    }

    /**
     * Runs as two steps: the detail response gives the goods id and second category id, which then
     * build the signed recommended goods request. The null-content check matters for real
     * responses; the error placeholder always carries a non-null empty entity.
     */
    public Observable<BaseListEntity<ShopGoodsDetailRecomGoodsEntity>> getRecomGoods(Map<String, Object> map){
        return mApi.getShopGoodsDetail(map).onErrorResumeNext(errorObj -> {
                    BaseEntity<ShopGoodsDetailEntity> tBaseEntity = new BaseEntity<>();
                    tBaseEntity.setCode(1);
                    tBaseEntity.setContent(new ShopGoodsDetailEntity());
                    return Observable.just(tBaseEntity);
                })
                .flatMap(new Function<BaseEntity<ShopGoodsDetailEntity>, ObservableSource<BaseListEntity<ShopGoodsDetailRecomGoodsEntity>>>() {
                    @Override
                    public ObservableSource<BaseListEntity<ShopGoodsDetailRecomGoodsEntity>> apply(BaseEntity<ShopGoodsDetailEntity> shopGoodsDetailEntityBaseEntity) throws Exception {
                        if(!shopGoodsDetailEntityBaseEntity.getInfo()){
                            throw  new ApiException("404", "网络请求失败...");
                        }
                        if (shopGoodsDetailEntityBaseEntity.getContent()==null){
                            throw  new ApiException("404", "网络请求失败...");
                        }
                        int id = shopGoodsDetailEntityBaseEntity.getContent().getId();
                        int goods_second_category_id = shopGoodsDetailEntityBaseEntity.getContent().getGoods_second_category_id();
                        // The map is filled in fully before sign is added last, so the signature
                        // covers id, cate_id and token but not itself; adding a key after this
                        // point would leave it unsigned.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("cate_id", goods_second_category_id);
                        map.put("token", token);
                        map.put("sign", SignUtils.getSign(map, key));
                        // A failure of the recommendation call becomes an empty list with code 1
                        // instead of an error.
                        return mApi.getShopGoodsDetailRecomGoods(map)
                                .onErrorResumeNext(errorObj ->{
                                    BaseListEntity<ShopGoodsDetailRecomGoodsEntity> tBaseListEntity = new BaseListEntity<>();
                                    tBaseListEntity.setCode(1);
                                    tBaseListEntity.setContent(new ArrayList<>());
                                    return Observable.just(tBaseListEntity);
                                });
                    }
                });
    }

    /**
     * Same two-step chain as getRecomGoods, but it uses the circle first category id and sends the
     * goods id under the key "cid".
     */
    public Observable<BaseListEntity<ShopGoodsDetailRecomCirclesEntity>> getRecomCircles(Map<String, Object> map){
        return mApi.getShopGoodsDetail(map).onErrorResumeNext(errorObj -> {
                    BaseEntity<ShopGoodsDetailEntity> tBaseEntity = new BaseEntity<>();
                    tBaseEntity.setCode(1);
                    tBaseEntity.setContent(new ShopGoodsDetailEntity());
                    return Observable.just(tBaseEntity);
                })
                .flatMap(new Function<BaseEntity<ShopGoodsDetailEntity>, ObservableSource<BaseListEntity<ShopGoodsDetailRecomCirclesEntity>>>() {
                    @Override
                    public ObservableSource<BaseListEntity<ShopGoodsDetailRecomCirclesEntity>> apply(BaseEntity<ShopGoodsDetailEntity> shopGoodsDetailEntityBaseEntity) throws Exception {
                        if(!shopGoodsDetailEntityBaseEntity.getInfo()){
                            throw  new ApiException("404", "网络请求失败...");
                        }
                        if (shopGoodsDetailEntityBaseEntity.getContent()==null){
                            throw  new ApiException("404", "网络请求失败...");
                        }
                        int id = shopGoodsDetailEntityBaseEntity.getContent().getId();
                        int goods_circle_category_id = shopGoodsDetailEntityBaseEntity.getContent().getGoods_circle_first__category_id();
                        Map<String, Object> map = new HashMap<>();
                        // This endpoint takes the goods id as "cid", not "id"; it is signed in the
                        // same way, with sign added last.
                        map.put("cid", id);
                        map.put("cate_id", goods_circle_category_id);
                        map.put("token", token);
                        map.put("sign", SignUtils.getSign(map, key));
                        return mApi.getShopGoodsDetailRecomCircles(map)
                                .onErrorResumeNext(errorObj ->{
                                    BaseListEntity<ShopGoodsDetailRecomCirclesEntity> tBaseListEntity = new BaseListEntity<>();
                                    tBaseListEntity.setCode(1);
                                    tBaseListEntity.setContent(new ArrayList<>());
                                    return Observable.just(tBaseListEntity);
                                });
                    }
                });
    }
}
