/*
 * Pairs the view and presenter roles for the bank card list: the presenter's getData fetches
 * cards, and the view receives them through showData.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.BankCard;

import java.util.List;

public class BankCardContract {
    interface BankCardView extends IView{
        void showData(List<BankCard> bankCards);
    }

    interface BankCardPresenter extends IPresenter<BankCardView>{
        void getData();
    }
}
