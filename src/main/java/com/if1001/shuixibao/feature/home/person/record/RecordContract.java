/*
 * Declares the contract between the record-list screen and its presenter. The presenter loads
 * pages of records and handles delete, like, collect and share requests, then answers through the
 * view methods. Several requests report through a Callback rather than a view method.
 */
package com.if1001.shuixibao.feature.home.person.record;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class RecordContract {

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface RecordView extends IView {
        void showData(boolean refresh, List<RecordEntity> recordEntities);

        void shareResult(Gift gift);

        void showAddCollect(boolean collect, String message);

        void showGetFoguoCount(FoguoDetail  gift);
    }

    interface IRecordPresenter extends IPresenter<RecordView> {
        /**
         * Takes the same refresh flag that showData later receives.
         */
        void getData(boolean refresh, int pageIndex, int pageSize);

        void delete(int wzId, Callback callback);

        void addCollect(int wzid, int status);

        void shareApp();

        void getFoguoCount();

        void getLike(int wzId, int status, Callback callback);

        void checkCircleIsExist(int circleId,Callback callback);

        /**
         * Takes three ids plus status and reward_flag, and reports through the given Callback.
         */
        void getClockReward(int clock_id,int status,int circleId,int reward_id,int reward_flag,Callback callback);
    }
}
