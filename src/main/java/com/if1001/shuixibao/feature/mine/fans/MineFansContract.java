/*
 * Declares the two sides of the fans screen: the presenter loads pages of fans and sends follow
 * changes, and the view receives the resulting list and the server's reply to each action.
 */
package com.if1001.shuixibao.feature.mine.fans;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.fans.MineFansEntity;

import java.util.List;

public class MineFansContract {

    interface View extends IView{

        void showData(boolean isRefresh , List<MineFansEntity> list);

        void showQuitFocus(BaseEntity entity);

        void showAddFocus(BaseEntity entity);
    }

    interface Presenter extends IPresenter<View>{

        /**
         * isRefresh decides whether the view replaces or appends rows; topId is forwarded from the
         * view's current id value.
         */
        void getData(boolean isRefresh , int type , String content , int topId);

        void quitFocus(int uid);

        void addFocus(int uid);
    }

}
