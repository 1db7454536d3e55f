package com.if1001.shuixibao.feature.home.minecircle.fragment.notice;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.home.minecircle.bean.NoticeBean;

import java.util.List;

public class NoticeContract {

    interface INoticeView extends IView {

        void setData(boolean isRefresh, List<NoticeBean> data);

        void showUnreadMsg();
    }

    interface INoticePresenter extends IPresenter<INoticeView> {

        void getData(boolean isRefresh, boolean needSave);
    }
}
