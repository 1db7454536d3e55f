/*
 * Pairs the presenter call that submits a scanned group code token with the view callback that
 * receives the server's reply.
 */
package com.tortalia.chatmodule.ui.activity.qr.result;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class QrResultContract {

    interface Presenter extends IPresenter<View> {
        /**
         * 扫码加群提交
         * @param codeToken
         */
        void postCodeAddGroupMember(String codeToken);
    }

    interface View extends IView {
        void showCodeAddGroupMember(BaseEntity entity);
    }

}
