/*
 * Declares the presenter and view contracts for editing one store field and getting back the
 * server's reply.
 */
package com.if1001.shuixibao.feature.mine.edit.store;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class C {

    interface IP extends IPresenter<IV> {
        //修改店铺信息
        void getUpdateStore(int type,String image);
    }

    interface IV extends IView {
        void showResult(BaseEntity entity);
    }
}
