/*
 * Defines the MVP contract for the theme category list screen: the presenter loads pages of
 * categories for a cid and sends pin, delete and reorder requests, and the view receives the list
 * and the server replies.
 */
package com.if1001.shuixibao.feature.home.group.theme.category;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.home.group.theme.bean.Sort;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeCategory;

import java.util.List;

public class Contract {

    interface View extends IView {

        void showAllTheme(boolean isRefresh, List<ThemeCategory> list);

        void showSetTop(BaseEntity entity);

        void showDeleteOrder(BaseEntity entity);
    }

    interface Presenter extends IPresenter<View> {

        void getAllTheme(boolean isRefresh, int cid);

        void putSetTop(int tid);

        void deleteOrder(int tid);

        /**
         * Unlike the other calls, the reorder reply goes to the passed Callback, not to a View
         * method.
         */
        void exchangeOrder(List<Sort> sorts, Callback callback);
    }
}
