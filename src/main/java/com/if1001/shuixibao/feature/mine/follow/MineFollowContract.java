/*
 * Declares the calls the follow-list presenter accepts and the callbacks its view must provide,
 * besides those it inherits from IPresenter and IView.
 */
package com.if1001.shuixibao.feature.mine.follow;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.follow.MineFollowEntity;

import java.util.List;

public class MineFollowContract {
    interface Presenter extends IPresenter<View> {
        void quitFocus(int id);

        /**
         * isRefresh selects between restarting at page 1 and fetching the next page.
         */
        void getData(boolean isRefresh, int type, String keywords);
    }

    interface View extends IView {
        public void showQuitFocus(BaseEntity baseEntity);

        void showData(boolean isRefresh, List<MineFollowEntity> func);
    }
}
