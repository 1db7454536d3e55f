package com.if1001.shuixibao.feature.home.minecircle.fragment.style;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;

import java.util.List;

public class StyleContract {

    interface StyleView extends IView {

        void setData(boolean isRefresh, List<StyleItemBean> list);

        void showUnreadMsg();
    }

    interface IWithPresenter extends IPresenter<StyleView> {
        void getData(boolean isRefresh, boolean isSaveMsg);
    }

}
