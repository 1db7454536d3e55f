package com.if1001.shuixibao.feature.mine.account_safe.withdraw;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.BankCard;

import java.util.List;

/**
 * Contract for the withdraw screen: balance and cards to show, then the withdraw result.
 */
public class C {
    interface IV extends IView {
        void showBalance(String balance);

        void showCards(List<BankCard> cards);

        void showWithdrawResult(BaseEntity baseEntity);
    }

    interface IP extends IPresenter<IV> {
        void getBalance();

        void getCards();

        void withdraw(String money, String cardNo);
    }
}
