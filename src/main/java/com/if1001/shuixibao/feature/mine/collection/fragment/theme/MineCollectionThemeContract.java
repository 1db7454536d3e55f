/*
 * Declares the MVP pair for the collected-theme list: the presenter is asked for a page of
 * collected themes by refresh flag and type, and the view receives that page with the total count.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.theme;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;

import java.util.List;

public class MineCollectionThemeContract {

    interface Presenter extends IPresenter<View> {
        /*
       * 获取收藏的主题列表
       * */
        void getCollectionTheme(boolean isRefresh, int type);

    }

    interface View extends IView {
        /*
       * 获取收藏的主题列表回调
       * */
        void showGetCollectionTheme(boolean isRefresh, List<MineCollectionEntity> data, int total);

    }
}
