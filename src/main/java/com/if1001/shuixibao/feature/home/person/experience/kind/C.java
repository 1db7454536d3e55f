/*
 * Declares the contract between the category edit screen and its presenter. IP lists the requests
 * to fetch, create, rename, pin and delete categories. IV lists the callbacks that return the
 * fetched list, or a status flag and message for each change.
 */
package com.if1001.shuixibao.feature.home.person.experience.kind;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.KindEntity;

import java.util.List;

public class C {
    interface IP extends IPresenter<IV> {
        public void getBrillianceCategory();

        public void createBrillianceCategory(String name);

        public void updateBrillianceCategory(int categoryId,String categoryName);

        public void setTopping(int id,int type);

        public void delBrillianceCategory(int id);
    }

    interface IV extends IView {
        public void showGetBrillianceCategory(List<KindEntity> data) ;

        public void showCreateBrillianceCategory(boolean status,String msg);

        public void showUpdateBrillianceCategory(boolean status,String msg);

        public void showDelBrillianceCategory(boolean status,String msg);

        public void showSetTopping(boolean status,String msg);
    }
}
