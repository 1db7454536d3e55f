/*
 * Declares the Retrofit requests for the shop: goods details, categories and recommendations, the
 * cart, collections, orders and payment, delivery addresses, evaluations and logistics lookups.
 * Through the RxJava 2 call adapter, each request runs when its Observable is subscribed. A single
 * map carries the parameters as query parameters, form fields or a serialized body depending on
 * its annotation. Every path except upload/uploadSence starts with a slash, so Retrofit resolves
 * it against the root of the base URL's host and drops any path segment the base URL has.
 */
package com.if1001.shuixibao.api;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.shop.bean.ShopMainEntity;
import com.if1001.shuixibao.feature.shop.bean.collection.ShopCollectionEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailEvaluateEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailRecomCirclesEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailRecomGoodsEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetilsProblemsEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.evaluate.ShopEvaluateListEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ShopGoodsDetailSizeEntity;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsTypeEntity;
import com.if1001.shuixibao.feature.shop.bean.main.ShopGoodsEntity;
import com.if1001.shuixibao.feature.shop.bean.main.ShopGoodsRecomEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderDetailEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderListEntity;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;
import com.if1001.shuixibao.feature.shop.bean.search.ShopSearchEntity;
import com.if1001.shuixibao.feature.shop.bean.shopcar.ShopCarEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface ShopApi {

    /**
     * 获得商品规格
     *
     * @param MAP
     * @return
     */
    @GET("/shop/getGoodsSpec")
    Observable<BaseEntity<ShopGoodsDetailSizeEntity>> getShopGoodsDetailSize(@QueryMap Map<String, Object> MAP);

    /**
     * 获得商品分类
     *
     * @param MAP
     * @return
     */
    @GET("/shop/goodsCategory")
    Observable<BaseListEntity<ShopGoodsEntity>> getMainGoodsType(@QueryMap Map<String, Object> MAP);

    /**
     * 获得推荐的商品
     *
     * @param MAP
     * @return
     */
    @GET("/shop/getRecommendGoodsCate")
    Observable<BaseEntity<ShopGoodsRecomEntity>> getMainGoodsRecommend(@QueryMap Map<String, Object> MAP);
    /**
     * 获得评价列表的详情页
     *
     * @param MAP
     * @return
     */
    @GET("/shop/getEvaluate")
    Observable<BaseListEntity<ShopGoodsDetailEvaluateEntity>> getShopGoodsDetailEvaluate(@QueryMap Map<String, Object> MAP);

    /**
     * 获得商圈商品的详情页
     *
     * @param MAP
     * @return
     */
    @GET("/shop/getRecomCircles")
    Observable<BaseListEntity<ShopGoodsDetailRecomCirclesEntity>> getShopGoodsDetailRecomCircles(@QueryMap Map<String, Object> MAP);

    /**
     * 获得商品的详情页
     *
     * @param MAP
     * @return
     */
    @GET("/shop/getGoodsInfo")
    Observable<BaseEntity<ShopGoodsDetailEntity>> getShopGoodsDetail(@QueryMap Map<String, Object> MAP);


    /**
     * 获得评价列表
     *
     * @param MAP
     * @return
     */
    @GET("/shop/getGoodsInfo")
    Observable<BaseEntity<ShopEvaluateListEntity>> getShopEvaluateList(@QueryMap Map<String, Object> MAP);
    /**
     * 获得推荐的详情页
     *
     * @param MAP
     * @return
     */
    @GET("/shop/getRecomGoods")
    Observable<BaseListEntity<ShopGoodsDetailRecomGoodsEntity>> getShopGoodsDetailRecomGoods(@QueryMap Map<String, Object> MAP);

    /**
     * 获得常见问题的详情页
     *
     * @param MAP
     * @return
     */
    @GET("/shop/getProblems")
    Observable<BaseEntity<ShopGoodsDetilsProblemsEntity>> getShopGoodsDetailProblems(@QueryMap Map<String, Object> MAP);



    /**
     * 获取上传配置
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("upload/uploadSence")
    Observable<BaseEntity<UploadConfEntity>> getUploadRule(@FieldMap Map<String, Object> params);



    /**
     * 添加到购物车
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @POST("/shop/addToShopCar")
    Observable<BaseEntity> getShopAddToShopCar(@FieldMap Map<String, Object> MAP);

    /**
     * 删除购物车商品
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/shop/delShopCarGoods", hasBody = true)
    Observable<BaseEntity> getShopDeleteShopCar(@FieldMap Map<String, Object> MAP);
    /**
     * 添加到收藏列表
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @POST("/member/addCollect")
    Observable<BaseEntity> getShopAddShopCollect(@FieldMap Map<String, Object> MAP);
    /**
     * 获取收藏列表
     *
     * @param MAP
     * @return
     */
    @GET("/member/getCollectList")
    Observable<BaseEntity<BasePageListEntity<ShopCollectionEntity>>> getShopCollectList(@QueryMap Map<String, Object> MAP);

    /**
     * 删除收藏列表
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/member/delSelfCollect", hasBody = true)
    Observable<BaseEntity> delShopCollectrGoods(@FieldMap Map<String, Object> MAP);
    /**
     * 修改商品数量
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @PUT("/shop/modifyShopCarNum")
    Observable<BaseEntity> modifyShopCarNum(@FieldMap Map<String, Object> MAP);
    /**
     * 修改商品参数
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @PUT("/shop/modifyShopCarGoodsSpec")
    Observable<BaseEntity> modifyShopCarGoodsSpec(@FieldMap Map<String, Object> MAP);
    /**
     * 获得物流类型
     *
     * @param MAP
     * @return
     */
    @GET("/apicenter/kdquerytools.do")
    Observable<ShopLogisticsTypeEntity> kdquerytools(@QueryMap Map<String, Object> MAP);

    /**
     * 得到物流信息
     *
     * @param MAP
     * @return
     */
    @GET("/query")
    Observable<ShopLogisticsEntity> queryLogistics(@QueryMap Map<String, Object> MAP);

    /**
     * 确认订单
     *
     * @param MAP
     * @return
     */
    @POST("/order/confirmOrder")
    Observable<BaseEntity<ShopOrderConfirmEntity>> confirmOrder(@Body Map<String, Object> MAP);

    /**
     * 去支付订单
     *
     * @param MAP
     * @return
     */
    @POST("/order/goToPayOrder")
    Observable<BaseEntity> goToPayOrder(@Body Map<String, Object> MAP);
    /**
     * 查询订单状态
     *
     * @param MAP
     * @return
     */
    @GET("/order/queryOrderStatus")
    Observable<BaseEntity<Object>> queryOrderStatus(@QueryMap Map<String, Object> MAP);

    /**
     * 猜你喜欢
     *
     * @param MAP
     * @return
     */
    @GET("/shop/getPersonLike")
    Observable<BaseListEntity<ShopGuessLikeEntity>> getPersonLike(@QueryMap Map<String, Object> MAP);
    /**
     * 查看购物车
     *
     * @param MAP
     * @return
     */
    @GET("/shop/getShopCarGoodsList")
    Observable<BaseEntity<ShopCarEntity>> getCarResult(@QueryMap Map<String, Object> MAP);

    /**
     * 继续支付
     *
     * @param MAP
     * @return
     */
    @POST("/order/continueToPay")
    Observable<BaseEntity<ShopPayResultEntity>> continueToPay(@Body Map<String, Object> MAP);

    /**
     * 查询搜索结果
     *
     * @param MAP
     * @return
     */
    @GET("/shop/searchGoods")
    Observable<BaseEntity<ShopSearchEntity>> getSearchGoodsResult(@QueryMap Map<String, Object> MAP);


    /**
     * 获得商城的展现主页
     *
     * @param MAP
     * @return
     */
    @GET("/shop/getShopHome")
    Observable<BaseEntity<ShopMainEntity>> getShopHome(@QueryMap Map<String, Object> MAP);
    /**
     * 用户主动填写邀请码
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @POST("/member/modifyIinviteCode")
    Observable<BaseEntity> modifyInviteCode(@FieldMap Map<String, Object> MAP);

    /**
     * 获得全部所需要的列表页
     *
     * @param MAP
     * @return
     */
    @GET("/shop/myOrderList")
    Observable<BaseEntity<ShopOrderListEntity>> myOrderList(@QueryMap Map<String, Object> MAP);

    /**
     * 获得某一订单所需要详细内容
     *
     * @param MAP
     * @return
     */
    @GET("/shop/myOrderInfo")
    Observable<BaseEntity<ShopOrderDetailEntity>> myOrderInfo(@QueryMap Map<String, Object> MAP);

    /**
     * 确认收货
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @PUT("/order/confirmTakeDelivery")
    Observable<BaseEntity> confirmTakeDelivery(@FieldMap Map<String, Object> MAP);

    /**
     * 删除订单
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/order/delOrder", hasBody = true)
    Observable<BaseEntity> deleteOrder(@FieldMap Map<String, Object> MAP);
    /**
     * 取消订单
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/order/cancelOrder", hasBody = true)
    Observable<BaseEntity> cancelOrder(@FieldMap Map<String, Object> MAP);

    /**
     * 用户主动新增收货地址
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @POST("/Ronsignee/createReceiver")
    Observable<BaseEntity> createReceiver(@FieldMap Map<String, Object> MAP);

    /**
     * 修改联系人
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @POST("/Ronsignee/modifyReceiver")
    Observable<BaseEntity> modifyReceiver(@FieldMap Map<String, Object> MAP);

    /**
     * 设置默认联系人
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @POST("/Ronsignee/setReceiverDefault")
    Observable<BaseEntity> setReceiverDefault(@FieldMap Map<String, Object> MAP);
    /**
     * 获得列表联系人
     *
     * @param MAP
     * @return
     */
    @GET("/Ronsignee/getReceiverList")
    Observable<BaseListEntity<ShopReceiverEntity>> getReceiverList(@QueryMap Map<String, Object> MAP);
    /**
     * 获得联系人详情
     *
     * @param MAP
     * @return
     */
    @GET("/Ronsignee/getReceiverDetail")
    Observable<BaseEntity<ShopReceiverEntity>> getReceiverDetail(@QueryMap Map<String, Object> MAP);
    /**
     * 新增评论
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @POST("/shop/writeEvaluate")
    Observable<BaseEntity> putShopGoodsDetailEvaluate(@FieldMap Map<String, Object> MAP);
    /**
     * 删除联系人
     *
     * @param MAP
     * @return
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/Ronsignee/delReceiver", hasBody = true)
    Observable<BaseEntity> getDelReceiver(@FieldMap Map<String, Object> MAP);

}
