/*
 * Declares the contract between the circle list screen and its presenter: the view receives lists
 * to replace or append, and the presenter fetches pages and sets a circle's top status with a
 * result callback.
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment.circle;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.home.minecircle.bean.MyCirclesBean;

import java.util.List;

public class CircleContract {
    interface ICircleView extends IView {
        void setData(boolean isRefresh, List<MyCirclesBean> list);
    }

    interface ICirclePresenter extends IPresenter<ICircleView> {
        void getData(boolean isRefresh);

        void setTop(int id, int status, Callback callback);
    }
}
