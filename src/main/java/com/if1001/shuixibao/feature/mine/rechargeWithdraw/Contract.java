/*
 * The view and presenter contract for the recharge and withdrawal record list. The presenter loads
 * one page per call, and the view receives each page with a refresh flag.
 */
package com.if1001.shuixibao.feature.mine.rechargeWithdraw;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.WithdrawEntity;

import java.util.List;

public class Contract {
    interface ContractView extends IView {
        void showWithdrawData(boolean refresh, List<WithdrawEntity> data);
        void showRechargeData(boolean refresh, List<WithdrawEntity> data);
    }

    interface P extends IPresenter<ContractView> {
        void getWithdrawData(boolean refresh);
        void getRechargeData(boolean refresh);
    }
}
