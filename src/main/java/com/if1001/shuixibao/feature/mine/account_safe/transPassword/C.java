/*
 * Package-private contract of the trade-password screen, where the presenter sends the password
 * and the view receives the server's reply entity.
 */
package com.if1001.shuixibao.feature.mine.account_safe.transPassword;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class C {
    interface IV extends IView {
        void showSetResult(BaseEntity baseEntity);
    }

    interface IP extends IPresenter<IV> {
        void setTransPassword(String password);
    }
}
