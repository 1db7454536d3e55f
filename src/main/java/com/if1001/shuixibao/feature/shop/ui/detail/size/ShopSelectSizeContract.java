package com.if1001.shuixibao.feature.shop.ui.detail.size;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ShopGoodsDetailSizeEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;
import com.if1001.shuixibao.feature.shop.bean.shopcar.ShopCarEntity;

import java.util.List;

/**
 * Each Presenter request answers through the matching show method on View.
 */
public class ShopSelectSizeContract {
  /**
   * Ids and counts are plain ints; getConfirmOrder sends one order line per cart entry in the
   * list.
   */
  interface Presenter extends IPresenter<View>{
    /**
     * 获取详情-尺码
     * @param goodsId
     */
    public void getShopGoodsSizeDetail(int goodsId);

    /**
     * 添加收藏
     * @param goodsId
     */
    public void addShopCollect(int goodsId,int collectId);

    /**
     * 添加至购物车
     * @param goodsId
     * @param specId
     * @param num
     */
    public void addToShopCar(int goodsId,int specId,int num);

    /**
     * 订单确认
     * @param receiverEntity
     * @param list
     */
    public void getConfirmOrder(ShopReceiverEntity receiverEntity, List<ShopCarEntity.ListBean.DataBean> list);
  }

  /**
   * The shown presenter can pass these methods the empty fallback entity from the model or a raw
   * BaseEntity, so they should not expect filled content.
   */
  interface View extends IView{
    /**
     * 显示尺码详情
     * @param entity
     */
    public void showShopGoodsSizeDetail(ShopGoodsDetailSizeEntity entity);

    /**
     * 显示添加收藏
     * @param entity
     */
    public void showAddShopCollect(BaseEntity entity);

    /**
     * 显示加入购物车
     * @param entity
     */
    public void showAddShopCar(BaseEntity entity);

    /**
     * 订单确认
     * @param entity
     */
    public void showGetConfirmOrder(ShopOrderConfirmEntity entity);
  }
}
