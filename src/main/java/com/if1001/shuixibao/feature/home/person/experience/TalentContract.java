/*
 * Contract between a list screen's presenter and view. The presenter loads paged records, kinds
 * and a count, and shares the app. For a like, collect or reward action it reports back through
 * the passed Callback instead of a view method. The view receives records with an isRefresh flag,
 * kinds, the count, a share Gift and a refresh request.
 */
package com.if1001.shuixibao.feature.home.person.experience;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class TalentContract {

    interface ITalentPresenter extends IPresenter<TalentView> {
        void getTalentList(boolean isRefresh, int id, int pageSize);

        void shareApp();

        void getLikeAndQuit(int id, Callback callback);

        void getKind(int kindId);

        void getFoguoCount();

        void collect(int itemid, Callback callback);

        /**
         * Five arguments identify the share and reward; the outcome goes to callback.
         */
        void getClockReward(int shareType, int shareId, int rewardId, int getFogou, Callback callback);
    }

    interface TalentView extends IView {
        void showGetFoguoCount(FoguoDetail foguoDetail);

        void showTalent(boolean isRefresh, List<RecordEntity> records);

        void showKind(List<KindEntity> kindEntityList);

        void shareResult(Gift gift);

        void refreshData();
    }
}
