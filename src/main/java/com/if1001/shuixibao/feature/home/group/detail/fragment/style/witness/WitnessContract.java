/*
 * Defines the view and presenter contracts for the witness list: the presenter loads pages of
 * records for a cid and sends likes, and the view receives each page.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.witness;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.RecordEntity;

import java.util.List;

public class WitnessContract {

    interface WitnessView extends IView {

        /**
         * isRefresh true means the page replaces the list; false means it is appended.
         */
        void setData(boolean isRefresh, List<RecordEntity>demoPunchEntityList, int total, int video_total);
    }

    interface IWithPresenter extends IPresenter<WitnessView> {

        void getData(boolean isRefresh, int cid);

        void getLike(int tid, int cid, Callback baseEntityCallback);
    }
}
