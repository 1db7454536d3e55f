/*
 * Defines the contract for managing talent categories. The presenter side asks to fetch, create,
 * rename, delete or pin a category. The view side receives the fetched list, or, after each
 * change, a success flag and a message to show.
 */
package com.if1001.shuixibao.feature.home.person.talentKind;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.KindEntity;

import java.util.List;

public class Contract {
    interface View extends IView {
        void showGetBrillianceCategory(List<KindEntity> data);
        void showCreateBrillianceCategory(boolean b, String msg);
        void showUpdateBrillianceCategory(boolean b, String msg);
        void showDelBrillianceCategory(boolean b, String msg);
        void showSetTopping(boolean b, String msg);
    }

    interface Presenter extends IPresenter<View> {
        public void getBrillianceCategory();
        public void createBrillianceCategory(String title);
        public void updateBrillianceCategory(int id, String title);
        public void delBrillianceCategory(int id);
        public void setTopping(int id, int pid);

    }
}
