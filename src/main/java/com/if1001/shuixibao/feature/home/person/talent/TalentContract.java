/*
 * Sets out the view and presenter interfaces for a talent list. The view shows pages of records,
 * kinds, a count and share results, and the presenter issues the matching requests.
 */
package com.if1001.shuixibao.feature.home.person.talent;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class TalentContract {

    /**
     * Package-private, so only code in this package can implement or call it.
     */
    interface TalentView extends IView {

        /**
         * The records come with a flag that says whether the list has ended.
         */
        void showTalent(boolean isEnd, List<RecordEntity> data);

        void refreshData();

        void showKind(List<KindEntity> kindEntities);

        void showGetFoguoCount(FoguoDetail foguoDetail);

        void shareResult(Gift gift);
    }

    /**
     * Its presenter is typed to TalentView through IPresenter.
     */
    interface ITalentPresenter extends IPresenter<TalentView> {

        void getTalentList(boolean b, int cid, int uid);

        void getLikeAndQuit(int id, Callback callback);

        void collect(int tid, Callback callback);

        void getKind(int kid);

        /**
         * Results go to the callback, not to the view.
         */
        void getClockReward(int type, int id, int position, int cid, Callback callback);

        void getFoguoCount();

        void shareApp();
    }
}
