/*
 * Links a view that shows pages of SubjectBean, either replacing or appending on each delivery,
 * with a presenter that loads them by refresh flag and type.
 */
package com.if1001.shuixibao.feature.home.custom.more.subject;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.home.minecircle.bean.SubjectBean;

import java.util.List;

class SubjectContract {

    interface IV extends IView {

        void showHotTheme(boolean isRefresh, List<SubjectBean> list);

    }

    interface IP extends IPresenter<IV> {
        void getHotTheme(boolean isRefresh, int type);

    }
}
