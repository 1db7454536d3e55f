/*
 * Declares both sides of the talent category screen. The view receives the loaded list and a
 * success flag plus message for each create, rename, delete and pin request, and the presenter
 * issues those requests by category id and name.
 */
package com.if1001.shuixibao.feature.home.person.talent_type;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.KindEntity;

import java.util.List;

public class TalentTypeEditContract {
    interface View extends IView  {

        void showGetBrillianceCategory(List<KindEntity> bestTalent);

        void showCreateBrillianceCategory(boolean isSuccess, String msg);

        void showUpdateBrillianceCategory(boolean isSuccess,String msg);

        void showDelBrillianceCategory(boolean isSuccess,String msg);

        void showSetTopping(boolean isSuccess,String msg);
    }

    interface Presenter extends IPresenter<View> {

        void getBrillianceCategory();

        void createBrillianceCategory(String name);

        void updateBrillianceCategory(int id,String name);

        void delBrillianceCategory(int id);

        /**
         * type goes to the server unchanged; the activity passes 4.
         */
        void setTopping(int id,int type);
    }
}
