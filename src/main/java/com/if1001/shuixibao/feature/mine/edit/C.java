/*
 * Pairs the view and presenter contracts for editing a nickname: the presenter's update sends the
 * text, and the view gets the server entity back through showResult.
 */
package com.if1001.shuixibao.feature.mine.edit;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class C {
    interface IV extends IView {
        void showResult(BaseEntity baseEntity);
    }

    interface IP extends IPresenter<IV> {
        void update(String desc);
    }
}
