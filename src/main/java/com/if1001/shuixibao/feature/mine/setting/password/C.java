/*
 * Contract between the password screen and its presenter: the presenter issues send, check and
 * update requests from plain strings, and the view gets each server reply back as a BaseEntity.
 */
package com.if1001.shuixibao.feature.mine.setting.password;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class C {

    interface IV extends IView {
        void showCodeResult(BaseEntity entity);

        void updateResult(BaseEntity entity);
        void checkCodeResult(BaseEntity entity);
    }

    interface IP extends IPresenter<IV> {
        void sendCode(String phone);

        void checkCode(String phone, String code);
        void updatePassword(String phone, String password, String code);

    }
}
