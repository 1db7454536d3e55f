/*
 * Declares both sides of the pay list. The view receives pages of IncomePay rows, and the
 * presenter fetches a page for a category, either restarting from the first page or continuing.
 */
package com.if1001.shuixibao.feature.mine.income.fragment.pay;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.IncomePay;

import java.util.List;

public class PayContract {
    interface PayView extends IView {
        void showData(boolean isRefresh, List<IncomePay> entityList);
    }

    interface P extends IPresenter<PayView> {
        void getData(boolean isRefresh, int cate);
    }
}
