/*
 * Contracts for the money page: the presenter's getData loads data and passes one
 * MoneyManageEntity to the view's showData.
 */
package com.if1001.shuixibao.feature.mine.money;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.MoneyManageEntity;

public class C {
    interface IV extends IView {
        void showData(MoneyManageEntity entity);
    }
    interface IP extends IPresenter<IV> {
        void getData();
    }
}
