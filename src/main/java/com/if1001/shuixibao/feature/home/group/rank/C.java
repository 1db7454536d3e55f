/*
 * Declares the rank screen's view and presenter contracts: the presenter fetches ranks and reports
 * app shares, and the view receives the rank list and the share gift.
 */
package com.if1001.shuixibao.feature.home.group.rank;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.ClockEntity;
import com.if1001.shuixibao.entity.Gift;

import java.util.List;

public class C {
    interface IV extends IView {
        void setRank(boolean isRefresh, List<ClockEntity> list);

        void shareResult(Gift gift);
    }

    interface IRankPresenter extends IPresenter<IV> {
        void getRank(boolean isRefresh, int cid, int type, int status);

        void shareApp();
    }
}
