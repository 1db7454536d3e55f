/*
 * Pairs the rank screen's view callbacks with its presenter requests: getRank answers through
 * setRank, getLike through setLike and shareApp through shareResult. Both interfaces are
 * package-private.
 */
package com.if1001.shuixibao.feature.home.group.rank.fragment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.ClockEntity;
import com.if1001.shuixibao.entity.Gift;

import java.util.List;

public class RankContract {
    interface RankView extends IView {
        void setRank(boolean isRefresh,ClockEntity my,List<ClockEntity> others);

        void setLike(BaseEntity result);

        void shareResult(Gift result);
    }

    interface IRankPresenter extends IPresenter<RankView> {
        void getRank(boolean isRefresh, int cid, int type,int status);

        void getLike(int uid);

        void shareApp();
    }
}
