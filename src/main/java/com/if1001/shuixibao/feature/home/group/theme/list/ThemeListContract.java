/*
 * Declares both sides of the theme list screen: the view methods through which the presenter
 * delivers results, and the presenter requests the activity makes. Page loads take isFirst, where
 * true replaces the list and false appends, along with the category id and an order of 0 or 1.
 */
package com.if1001.shuixibao.feature.home.group.theme.list;

import androidx.annotation.NonNull;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.AccountExist;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.home.group.theme.bean.CategoryInfoBean;
import com.if1001.shuixibao.feature.home.group.theme.bean.Sort;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeBean;

import java.util.List;

public class ThemeListContract {

    interface ThemeListView extends IView {
        void showThemeList(boolean isFirst, List<ThemeBean> themeBeans);

        void showTotal(int total);

        void showThemeHeader(@NonNull CategoryInfoBean data);

        void showOrder(BaseEntity entity);

        void showDeleteOrder(BaseEntity entity);

        void showCheckAccountResult(AccountExist baseEntity);
    }

    interface IThemeListPresenter extends IPresenter<ThemeListView> {
        void getThemeList(boolean isFirst, int cate_id, int order);

        void getThemeDetailData(int themeId, Callback callback);

        void putOrder(int themeId);

        void deleteOrder(int themeId);

        /**
         * Each Sort pairs a theme id with its new index, and the callback receives the server
         * result.
         */
        void exchangeOrder(List<Sort> sortList,Callback callback);

        void checkAccount(CallBack callBack);
    }
}
