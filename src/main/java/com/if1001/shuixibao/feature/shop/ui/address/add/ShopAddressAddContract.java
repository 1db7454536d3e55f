/*
 * Pairs the screen's requests with their answers: each presenter call (create, detail by id,
 * modify) is answered through the matching show method on the view.
 */
package com.if1001.shuixibao.feature.shop.ui.address.add;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;

public class ShopAddressAddContract {

    interface View extends IView {
        //创建收货地址
        void showCreateReceiver(BaseEntity response);

        //获取收货地址详情
        void showGetReceiverDetail(ShopReceiverEntity response);

        //修改收货地址
        void showModifyReceiver(BaseEntity response);

    }

    interface Presenter extends IPresenter<View> {
        //创建收货地址
        void createReceiver(ShopReceiverEntity request);

        //获取收货地址详情
        void getReceiverDetail(int id);

        //修改收货地址
        void modifyReceiver(ShopReceiverEntity request);
    }
}
