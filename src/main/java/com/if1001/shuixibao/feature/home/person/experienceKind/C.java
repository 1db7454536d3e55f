/*
 * Declares the contract between the category screen and its presenter: IP lists the requests the
 * view may start, and IV lists the callbacks the presenter answers with, one per request.
 */
package com.if1001.shuixibao.feature.home.person.experienceKind;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.KindEntity;

import java.util.List;

public class C {
    interface IV extends IView {
        void showGetBrillianceCategory(List<KindEntity> content);
        /**
         * Each write callback takes a success flag and a message to display, which is either the
         * server's text or an exception message.
         */
        void showCreateBrillianceCategory(boolean state, String msg);
        void showUpdateBrillianceCategory(boolean state, String msg);
        void showDelBrillianceCategory(boolean state, String msg);
        void showSetTopping(boolean state, String message);
    }

    interface IP extends IPresenter<IV> {
        void getBrillianceCategory();
        void createBrillianceCategory(String name);
        void updateBrillianceCategory(int id, String name);
        void delBrillianceCategory(int id);
        void setTopping(int id, int type);
    }
}
