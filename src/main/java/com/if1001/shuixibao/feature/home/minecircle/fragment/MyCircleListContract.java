package com.if1001.shuixibao.feature.home.minecircle.fragment;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

import java.util.List;

/**
 * The list tabs of MyCircleActivity (themes, forums, notices): pages of one type of member/MyCircles,
 * with an unread dot when the total grew since the last visit.
 */
public class MyCircleListContract {

    interface View<T> extends IView {

        void setData(boolean isRefresh, List<T> data);

        void showUnreadMsg();
    }

    interface Presenter<T> extends IPresenter<View<T>> {

        void getData(boolean isRefresh, boolean needSave);
    }
}
