/*
 * Defines the two sides of the style-list screen: IP is the set of requests a presenter must
 * serve, and IV is the set of results a view must display. Paged and home style lists, the
 * fruit-count detail and share gifts flow back through IV.
 */
package com.if1001.shuixibao.feature.home.custom.style;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class Contract {


    interface IP extends IPresenter<IV> {
        void getStyleList(boolean isRefresh, int type);

        void getHomeStyle();

        /**
         * The results of focus, doLike and getClockReward go to the caller's Callback instead of
         * to IV, so each caller handles its own outcome.
         */
        void focus(int fuid, int cid, Callback callback);

        void doLike(int tid, int cid, Callback callback);

        void getFoguoCount();

        void playCountAdd(int cid, int id, int type);

        void getClockReward(int coin, int id, int cid, int uid, int type, Callback callback);

        void shareApp();
    }


    interface IV extends IView {
        void showStyleList(boolean isRefresh, List<StyleItemBean> entityList);

        void showHomeStyleList(List<StyleItemBean> entityList);

        void shareResult(Gift gift);

        void showGetFoguoCount(FoguoDetail foguoDetail);
    }
}
