/*
 * Links a view that shows pages of StyleItemBean, either replacing or appending on each delivery,
 * with a presenter that loads them by refresh flag and type.
 */
package com.if1001.shuixibao.feature.home.custom.more.style;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;

import java.util.List;

class StyleContract {

    interface IV extends IView {

        void showStyleList(boolean isRefresh, List<StyleItemBean> list);

    }

    interface IP extends IPresenter<IV> {
        void getStyleList(boolean isRefresh, int type);

    }
}
