/*
 * Contract for opening an account: the view receives the result entity, and the presenter takes
 * name, ID number, mobile, ID validity date, province and city and starts the request.
 */
package com.if1001.shuixibao.feature.mine.account_safe.open;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class C {

interface IV extends IView {

    void showResult(BaseEntity baseEntity);
}


interface IP extends IPresenter<IV> {

    void getOpenAccount(String userName,
                        String cardId,
                        String mobile,
                        String valid_date,
                        String province,
                        String city);

}
}
