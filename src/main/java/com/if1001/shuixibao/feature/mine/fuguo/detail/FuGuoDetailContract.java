/*
 * Pairs the detail view and presenter: the presenter's getDetail feeds the view's showDetail, with
 * reset becoming clear.
 */
package com.if1001.shuixibao.feature.mine.fuguo.detail;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.Foguo;

import java.util.List;

public class FuGuoDetailContract {
    interface View extends IView {
        void showDetail(boolean clear, List<Foguo> foguos);
    }

    interface Presenter extends IPresenter<FuGuoDetailContract.View> {

        void getDetail(boolean reset,int type);

    }
}
