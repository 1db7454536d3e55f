/*
 * Contract for binding a bank card: the view receives the result entity, and the presenter takes a
 * bank id, card number and bank name and starts the request.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank.bind;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class C {

interface IV extends IView {

    void showBindResult(BaseEntity baseEntity);
}


interface IP extends IPresenter<IV> {

    //绑定银行卡
    void getBindBank( String bankId,
                      String  cardNo,
                      String bankName
                      );
}

}
