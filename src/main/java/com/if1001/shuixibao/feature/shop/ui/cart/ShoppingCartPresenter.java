/*
 * Backs the shopping cart screen: each method builds a parameter map, adds the stored token and a
 * signature, and sends one request through ShoppingCartModel, passing the result to the view.
 * getShopCar pages through the cart and keeps the next page number in page, so refresh and
 * load-more calls share that counter. Some calls add io and main-thread schedulers here, while
 * getShopCar, getShopGoodsSizeDetail and getConfirmOrder subscribe to the model's stream as it
 * comes. Most failures go to SimpleThrowableConsumer. The two cart-edit calls instead report
 * failure to the view as false with a null entity. Every subscription is handed to
 * addSubscription.
 */
package com.if1001.shuixibao.feature.shop.ui.cart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ShopGoodsDetailSizeEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderUploadEntity;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;
import com.if1001.shuixibao.feature.shop.bean.shopcar.ShopCarEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.View, ShoppingCartModel> implements ShoppingCartContract.Presenter {
    /**
     * Read once, when the presenter is built; a token saved later is not seen by this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The stored uid as text, "0" when none is saved; it is the key passed to SignUtils.getSign
     * for every request below.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Next page to request, starting at 1; getShopCar resets it on refresh and moves it past each
     * page it receives.
     */
    private int page = 1;
    private int per_page = 10;

    @Override
    protected ShoppingCartModel getModel() {
        return new ShoppingCartModel();
    }

    @Override
    public void getShopCar(final boolean isRefresh) {
        // A refresh starts again from page 1; a load-more request uses whatever page the last
        // response left.
        if(isRefresh)
            page = 1;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("per_page", per_page);
        paramsMap.put("token", token);
        // The sign is computed only after every other parameter is in the map, and is added last;
        // the same order is kept in every request below.
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.getShopCar(paramsMap).subscribe(new Consumer<ShopCarEntity>() {
            @Override
            public void accept(ShopCarEntity shopCarEntity) throws Exception {
                ShopCarEntity.ListBean listBean = shopCarEntity.getList();
                // Once the current page reaches the last page, the view is told there is nothing
                // more to load.
                if(listBean.getCurrent_page() >= listBean.getLast_page())//所有数据加载完成
                    mView.showLoadAllDataFinish(true);
                else
                    mView.showLoadAllDataFinish(false);

                List<ShopCarEntity.ListBean.DataBean> list = listBean.getData();
                // The empty or has-data state is only switched on refresh, so an empty later page
                // does not blank out items already shown.
                if(isRefresh){
                    if(CollectionUtils.isEmpty(list))
                        mView.showNoData();
                    else
                        mView.showHasData();
                }
                // Taken from the server's current_page, not from the local counter: a response
                // with current_page 2 and last_page 3 sets page to 3 and reports more data.
                page = listBean.getCurrent_page() + 1;
                mView.showShopCar(isRefresh, shopCarEntity.getWshop_name(), list);
                mView.showLoadDataComplete();//完成刷新和加载
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    /*
     * 添加到收藏
     */
    @Override
    public void addToCollect(List<ShopCarEntity.ListBean.DataBean> data) {
        StringBuffer buffer = new StringBuffer();
        // Only items whose isSelect is true contribute; a null or empty list leaves the id string
        // empty.
        if(data != null && data.size() > 0){
            for(ShopCarEntity.ListBean.DataBean bean : data){
                if(bean.isSelect())
                    buffer.append(bean.getSpec_id() + ",");
            }
        }
        String collectIds = buffer.toString();
        // Drops the trailing comma, so selected spec ids 5 and 8 give "5,8," and then "5,8".
        if(!TextUtils.isEmpty(collectIds) && collectIds.endsWith(","))
            collectIds = collectIds.substring(0, buffer.toString().lastIndexOf(","));
        Map<String, Object> paramsMap = new HashMap<>();
        // The collect type is fixed at 3 for this request.
        paramsMap.put("type", 3);
        paramsMap.put("collect_id", collectIds);
        paramsMap.put("token", token);
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.addShopCollect(paramsMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.showAddtoCollect(baseEntity);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    /*
     * 删除购物车
     */
    @Override
    public void deleteToCar(List<ShopCarEntity.ListBean.DataBean> data) {
        StringBuffer buffer = new StringBuffer();
        if(data != null && data.size() > 0){
            for(ShopCarEntity.ListBean.DataBean bean : data){
                // Collects cart row ids, not spec ids, of the selected items.
                if(bean.isSelect())
                    buffer.append(bean.getId() + ",");
            }
        }
        String ids = buffer.toString();
        // Trims the trailing comma the same way addToCollect does, so ids 12 and 40 are sent as
        // "12,40".
        if(!TextUtils.isEmpty(ids) && ids.endsWith(","))
            ids = ids.substring(0, buffer.toString().lastIndexOf(","));
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ids", ids);
        paramsMap.put("token", token);
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.getShopDeleteShopCar(paramsMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.deleteToCar(baseEntity);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void updateCarNum(int carId, int num) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", carId);//购物车id
        paramsMap.put("num", num);//购买商品数
        paramsMap.put("token", token);
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.updateCarNum(paramsMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.showUpdateCarNum(true, baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showUpdateCarNum(false, null);
                    }
                }));
    }

    /**
     * 商品的尺寸信息
     */
    @Override
    public void getShopGoodsSizeDetail(int goods_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods_id", goods_id);
        paramsMap.put("token", token);
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.getGoodsSize(paramsMap).subscribe(new Consumer<ShopGoodsDetailSizeEntity>() {
            @Override
            public void accept(ShopGoodsDetailSizeEntity shopGoodsDetailSizeEntity) throws Exception {
                mView.showShopGoodsSizeDetail(shopGoodsDetailSizeEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void updateCarSpec(int carId, int goodsId, int sizeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", carId);
        map.put("goods_id", goodsId);
        // The size chosen by the user is sent as spec_id.
        map.put("spec_id", sizeId);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.updateCarSpec(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {
                        mView.showUpdateCarSpec(true, baseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showUpdateCarSpec(false, null);
                    }
                }));
    }

    //去确认订单
    @Override
    public void getConfirmOrder(ShopReceiverEntity entity, List<ShopCarEntity.ListBean.DataBean> data) {
        // A null or empty list shows a toast and returns without sending any request.
        if(CollectionUtils.isEmpty(data)){
            mView.showToast("您还没有商品，不能下单哦~");
            return;
        }

        List<ShopOrderUploadEntity> uploadArrays = new ArrayList<>();
        ShopOrderUploadEntity orderEntity;
        // Every item in data becomes one upload entry, and isSelect is not checked, so filtering
        // falls to the caller.
        for(int i = 0; i < data.size(); i++){
            ShopCarEntity.ListBean.DataBean bean = data.get(i);
            orderEntity = new ShopOrderUploadEntity();
            orderEntity.setCar_id(bean.getId());
            orderEntity.setGoods_id(bean.getGoods_id());
            orderEntity.setNum(bean.getNum());
            orderEntity.setSpec_id(bean.getSpec_id());
            uploadArrays.add(orderEntity);
        }

        Map<String, Object> map = new HashMap<>();
        // receiver_id is left out when no receiver is given or its id is -1.
        if(entity != null){
            if(entity.getId() != -1) {
                map.put("receiver_id", entity.getId());
            }
        }
        map.put("token", token);
        // The entry list goes in as fastjson's JSON form of uploadArrays, so the signature covers
        // it like any other parameter.
        map.put("param", JSON.toJSON(uploadArrays));
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.confirmOrder(map).subscribe(new Consumer<ShopOrderConfirmEntity>() {
            @Override
            public void accept(ShopOrderConfirmEntity entity) throws Exception {
                mView.showGetConfirmOrder(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }
}
