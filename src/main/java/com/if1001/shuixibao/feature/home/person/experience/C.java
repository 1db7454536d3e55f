/*
 * Groups the view and presenter interfaces of the experience list. Both are package-private, so
 * only classes in this package can name them.
 */
package com.if1001.shuixibao.feature.home.person.experience;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.shuixibao.entity.Callback;

/**
 * Contract of ExperienceFragment and P, over TalentContract's view methods.
 */
public class C {

    /**
     * Adds nothing and only gives TalentView a name bound to this package.
     */
    interface IV extends TalentContract.TalentView {
    }

    interface ITalentPresenter extends IPresenter<IV> {
        void getTalentList(boolean isRefresh, int uid, int category);

        void shareApp();

        void getLikeAndQuit(int id, Callback callback);

        void getKind(int uid);

        void refreshData();

        void getFoguoCount();

        void collect(int id, Callback callback);

        void getClockReward(int money, int id, int to, int category, Callback callback);
    }
}
