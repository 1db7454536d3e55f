/*
 * Declares the MVP contract for the find-list screen. The Presenter sends requests for list pages,
 * likes, sharing, the reward balance and rewards. The View receives each result through a matching
 * show method.
 */
package com.if1001.shuixibao.feature.find.child;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class FunnyFindContract {
    interface View extends IView {
        void showShareResult(Gift gift);

        void showClockReward(BaseEntity entity);

        void showGetFoguoCount(FoguoDetail detail);

        void showData(boolean refresh, List<RecordEntity> items);

    }

    interface Presenter extends IPresenter<View> {
        void shareApp();

        void getFoguoCount();

        /**
         * Takes the reward amount plus the target record's id, circle id, owner uid and a type
         * value that the fragment derives from its sub-title index.
         */
        void getClockReward(int rewardCount, int recordID, int cid, int uid, int type);

        void getLike(int id, int cid, Callback callback);

        void getTalentLike(int id, Callback callback);

        void getExperienceLike(int id, Callback callback);

        /**
         * The refresh flag comes back unchanged in showData, which uses it to decide whether to
         * clear the list before adding the page.
         */
        void getData(boolean refresh, int sort, int sortChild);

    }

}
