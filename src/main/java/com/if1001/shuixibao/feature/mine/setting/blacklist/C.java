/*
 * Pairs the presenter and view interfaces for the blacklist screen. The view gets each page
 * through showResult along with the refresh flag, so it can choose between replacing and appending
 * rows; its other callbacks come from IView.
 */
package com.if1001.shuixibao.feature.mine.setting.blacklist;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.setting.DoResult;
import com.if1001.shuixibao.feature.mine.setting.view.bean.PrivacyMemberBean;

import java.util.List;

public class C {
    public interface IP extends IPresenter<C.IV> {
        void  getBlackBook(boolean isRefresh);
        void removeBlackList(String id,int type,DoResult doResult);
    }

    public interface  IV extends IView{
        void showResult(boolean isRefresh,List<PrivacyMemberBean> privacyMemberBeans);
    }
}
