/*
 * Pairs the style view with its presenter: getData(isRefresh, id) loads the data, and the result
 * comes back through showData with the all and video totals.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class C {
    interface IV extends IView {
        /**
         * 加载数据
         */
        void showData(int allTotal, int videoTotal);
    }

    interface IWithPresenter extends IPresenter<IV> {
        void getData(boolean isRefresh, int id);
    }
}
