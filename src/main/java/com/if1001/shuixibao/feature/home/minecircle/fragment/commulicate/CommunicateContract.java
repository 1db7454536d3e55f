package com.if1001.shuixibao.feature.home.minecircle.fragment.commulicate;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean;

import java.util.List;

public class CommunicateContract {

    interface ICommunicateView extends IView {

        void setData(boolean isRefresh, List<ForumItemBean> data);

        void showUnreadMsg();
    }

    interface ICommunicatePresenter extends IPresenter<ICommunicateView> {

        void getData(boolean isRefresh, boolean needSave);
    }
}
