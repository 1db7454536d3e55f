/*
 * Pairs an empty view interface with a presenter interface that exposes one group-building status
 * check reporting through a Callback.
 */
package com.if1001.shuixibao.feature.home.minecircle;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;

public class MyCircleContract {
    interface MyCircleView extends IView {
    }

    interface IHealthPresenter extends IPresenter<MyCircleView> {
        void checkBuildGroupStatus(Callback callback);
    }
}
