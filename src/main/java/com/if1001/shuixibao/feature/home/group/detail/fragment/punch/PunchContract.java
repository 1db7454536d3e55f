/*
 * Declares the contract between the punch record list screen and its presenter. The view receives
 * list pages and the results of collecting, rewards, counts and sharing. The presenter takes user
 * actions on a record, and several of them report back through a passed Callback rather than the
 * view.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.punch;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class PunchContract {
    interface PunchView extends IView {
        void setPunchData(boolean isRefresh, List<RecordEntity> data);


        void showAddCollect(boolean success, String msg);

        void showClockReward(BaseEntity entity);

        void showGetFoguoCount(FoguoDetail entity);

        void shareResult(Gift gift);
    }

    interface IPunchPresenter extends IPresenter<PunchView> {
        /**
         * isRefresh true restarts at the first page; false continues from the page after the last
         * one loaded.
         */
        void getPunchData(boolean isRefresh, int cid);

        void getLike(int tid, int cid, Callback callback);

        void getStyle(int cid, int tid, int uid, Callback callback);

        void getExperience(int cid, int tid, Callback callback);

        void shareApp();

        void addCollect(int type, int collectId);

        void setTopping(int id, int cid, Callback callback);

        void deletePunchRecord(int id, Callback callback);

        void ban(int is_forbidden, int id, int cid, Callback callback);

        void joinBlackList(int is_forbidden, int id, int cid, Callback callback);

        void getFoguoCount();

        void getClockReward(int clock_day_count, int id, int cid, int uid, int reward_type,Callback callback);
    }
}
