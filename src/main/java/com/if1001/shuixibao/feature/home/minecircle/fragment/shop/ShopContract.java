package com.if1001.shuixibao.feature.home.minecircle.fragment.shop;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.home.minecircle.bean.ShopBean;

import java.util.List;

public class ShopContract {

    interface ISubjectView extends IView {

        void setData(boolean isRefresh, List<ShopBean> data);

        void showUnreadMsg();

    }

    interface ISubjectPresenter extends IPresenter<ISubjectView> {

        void getData(boolean isRefresh, boolean needSave);

    }
}
