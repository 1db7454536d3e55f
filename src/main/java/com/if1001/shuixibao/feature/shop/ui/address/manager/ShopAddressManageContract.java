/*
 * Pairs the address screen's view callbacks with its presenter requests. getReceiverList answers
 * through showGetReceiverList, setReceiverDefault through showSetReceiverDefault, and
 * getDelReceiver through showGetDelReceiver. Both nested interfaces have package access, so only
 * code in this package can implement them.
 */
package com.if1001.shuixibao.feature.shop.ui.address.manager;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;

import java.util.List;

public class ShopAddressManageContract {

    interface View extends IView{

        void refreshReceiverList();

        void showGetReceiverList(List<ShopReceiverEntity> list);

        void showSetReceiverDefault(BaseEntity entity);

        void showGetDelReceiver(BaseEntity entity);
    }

    interface Presenter extends IPresenter<ShopAddressManageContract.View>{

        void getReceiverList();

        void setReceiverDefault(ShopReceiverEntity entity);

        void getDelReceiver(int id);
    }
}
