/*
 * Builds signed request parameters for the size-selection screen, sends them through
 * ShopSelectSizeModel and hands each result to the view. The login token and signing key are read
 * once, when the presenter is created, so every request uses the values stored at that moment.
 * Each request puts its fields in a map, signs the map with the key and adds the sign last. It
 * then registers the subscription with addSubscription, and failures go to a
 * SimpleThrowableConsumer bound to the view.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.size;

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

public class ShopSelectSizePresenter extends BasePresenter<ShopSelectSizeContract.View, ShopSelectSizeModel>
    implements ShopSelectSizeContract.Presenter{

  /**
   * The constructor replaces these empty defaults. key is the stored uid as text, or "0" if none
   * is stored.
   */
  private String token = "";
  private String key = "";

  public ShopSelectSizePresenter(){
    token = PreferenceUtil.getInstance().getString("token","");
    key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
  }

  @Override
  protected ShopSelectSizeModel getModel() {
    return new ShopSelectSizeModel();
  }

  @Override
  public void getShopGoodsSizeDetail(int goodsId) {
    Map<String,Object> params = new HashMap<>();
    params.put("goods_id",goodsId);
    params.put("token",token);
    // The sign covers only the entries present at this point, here goods_id and token; any
    // parameter put after this line would not be signed.
    String sign = SignUtils.getSign(params,key);
    params.put("sign",sign);
    addSubscription(mModel.getGoodsSize(params).subscribe(new Consumer<ShopGoodsDetailSizeEntity>() {
      @Override
      public void accept(ShopGoodsDetailSizeEntity shopGoodsDetailSizeEntity) throws Exception {
        mView.showShopGoodsSizeDetail(shopGoodsDetailSizeEntity);
      }
    },new SimpleThrowableConsumer(mView)));
  }

  @Override
  public void addShopCollect(int goodsId,int collectId) {
    Map<String,Object> params = new HashMap<>();
    // type is fixed at 3 for every collect request from this screen.
    params.put("type",3);
    params.put("goods_id",goodsId);
    params.put("collect_id",collectId);
    params.put("token",token);
    String sign = SignUtils.getSign(params,key);
    params.put("sign",sign);
    // The model returns the raw call, so this subscribes and unsubscribes on the io scheduler and
    // delivers results on the main thread.
    addSubscription(mModel.addShopCollect(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseEntity>() {
          @Override
          public void accept(BaseEntity baseEntity) throws Exception {
            mView.showAddShopCollect(baseEntity);
          }
        },new SimpleThrowableConsumer(mView)));
  }

  @Override
  public void addToShopCar(int goodsId, int specId, int num) {
    Map<String,Object> params = new HashMap<>();
    params.put("goods_id",goodsId);
    params.put("spec_id",specId);
    params.put("num",num);
    params.put("token",token);
    String sign = SignUtils.getSign(params,key);
    params.put("sign",sign);
    addSubscription(mModel.addToShopCar(params)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseEntity>() {
          @Override
          public void accept(BaseEntity baseEntity) throws Exception {
            mView.showAddShopCar(baseEntity);
          }
        },new SimpleThrowableConsumer(mView)));
  }

  @Override
  public void getConfirmOrder(ShopReceiverEntity receiverEntity, List<ShopCarEntity.ListBean.DataBean> list) {
    // An empty cart stops here with a toast and sends no request.
    if(CollectionUtils.isEmpty(list)){
      mView.showToast("您还没有商品，不能下单哦~");
      return;
    }
    List<ShopOrderUploadEntity> uploadEntities = new ArrayList<>();
    // Each cart row becomes one upload entry, with its row id sent as car_id; two rows give a
    // two-element list.
    for(int i=0;i<list.size();i++){
      ShopCarEntity.ListBean.DataBean dataBean = list.get(i);
      ShopOrderUploadEntity shopUploadDataBeanEntity = new ShopOrderUploadEntity();
      shopUploadDataBeanEntity.setCar_id(dataBean.getId());
      shopUploadDataBeanEntity.setGoods_id(dataBean.getGoods_id());
      shopUploadDataBeanEntity.setNum(dataBean.getNum());
      shopUploadDataBeanEntity.setSpec_id(dataBean.getSpec_id());
      uploadEntities.add(shopUploadDataBeanEntity);
    }
    Map<String,Object> params = new HashMap<>();
    // receiver_id is left out when there is no receiver or the receiver's id is -1.
    if(receiverEntity != null && receiverEntity.getId() != -1){
      params.put("receiver_id",receiverEntity.getId());
    }
    params.put("token",token);
    // The entries are converted with fastjson before signing, so the sign is computed over the
    // converted list.
    params.put("param",JSON.toJSON(uploadEntities));
    String sign = SignUtils.getSign(params,key);
    params.put("sign",sign);
    addSubscription(mModel.confirmOrder(params).subscribe(new Consumer<ShopOrderConfirmEntity>() {
      @Override
      public void accept(ShopOrderConfirmEntity shopOrderConfirmEntity) throws Exception {
        mView.showGetConfirmOrder(shopOrderConfirmEntity);
      }
    },new SimpleThrowableConsumer(mView)));
  }
}
