/*
 * Declares the two sides of the all-records tab. AllView receives page data, the FoguoDetail and a
 * share Gift. IWithPresenter issues list loading, like, topping, ban, blacklist, delete, share and
 * reward requests. In AllPresenter, methods that take a Callback report success through it rather
 * than through the view.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.all;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class AllContract {
    interface AllView extends IView {
        /**
         * refresh tells the view whether the list replaces or extends what is shown; AllPresenter
         * fills the two totals from the page's total and video_total.
         */
        void showData(boolean refresh, List<RecordEntity> recordEntityList, int totalVideoPunch, int totalVideoRecord);

        void showGetFoguoCount(FoguoDetail data);

        void shareResult(Gift gift);
    }

    interface IWithPresenter extends IPresenter<AllView> {
        void getData(boolean refresh, int cid);

        void getLike(int tid, int rid, Callback callback);

        void getFoguoCount();

        void setTopping(int id, int cid, Callback callback);

        void ban(int id, int cid, int uid, Callback callback);

        void joinBlackList(int isForbidden, int id, int cid, Callback callback);

        void delete(int id, Callback callback);

        void shareApp();


        void getClockReward(int type, int money, int cid,  int rid, int tid, Callback callback);
    }


}
