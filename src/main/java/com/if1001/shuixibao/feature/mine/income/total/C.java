/*
 * Declares the view and presenter contracts for the total-income screen: the presenter fetches
 * data by category and the view displays it.
 */
package com.if1001.shuixibao.feature.mine.income.total;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.TotalProfit;

public class C {

    interface IV extends IView {
        void showIncomeData(TotalProfit profit);
    }

    interface IP extends IPresenter<IV>{
        void getIncomeData(int cate);
    }
}
