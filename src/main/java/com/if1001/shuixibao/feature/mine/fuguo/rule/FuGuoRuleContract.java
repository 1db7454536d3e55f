/*
 * Pairs the rule view and presenter: getData, which takes no arguments and has no paging, fetches
 * one FoguoDetail and hands it to showData.
 */
package com.if1001.shuixibao.feature.mine.fuguo.rule;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

public class FuGuoRuleContract {
    interface View extends IView {
        void showData(FoguoDetail foguoDetail);
    }

    interface Presenter extends IPresenter<FuGuoRuleContract.View> {

        void getData();

    }

}
