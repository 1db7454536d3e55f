package com.if1001.shuixibao.feature.home.minecircle.fragment.subject;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.home.minecircle.bean.SubjectBean;

import java.util.List;

public class SubjectContract {

    interface ISubjectView extends IView {

        void setData(boolean isRefresh, List<SubjectBean> data);

        void showUnreadMsg();
    }

    interface ISubjectPresenter extends IPresenter<ISubjectView> {

        void getData(boolean isRefresh, boolean needSave);
    }
}
