/*
 * Defines how the 福果 screen and its presenter talk to each other. The view receives totals through
 * showData and pages of detail records through showDetail, where isRefresh says whether to replace
 * or append. The presenter offers getData for the totals and getDetail for one page of a given
 * type.
 */
package com.if1001.shuixibao.feature.mine.fuguo;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.Foguo;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

/**
 * 类描述：福果
 * 类名称：com.if1001.shuixibao.feature.mine.fuguo.FuGuoContract
 *
 */
public class FuGuoContract {

    interface View extends IView {

        /**
         * 显示福果明细
         */
        void showDetail(boolean isRefresh, List<Foguo> foguoList);
        /**
         * 显示福果统计
         */
        void showData(FoguoDetail foguoDetail);
    }


    /**
     * Here type is one of the FoguoDetailType values, and isRefresh true restarts paging at the
     * first page.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * 明细
         */
        void getDetail(boolean isRefresh, int type);
        /**
         * 统计
         */
        void getData();

    }
}
