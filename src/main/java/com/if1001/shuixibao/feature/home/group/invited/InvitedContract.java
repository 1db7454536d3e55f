/*
 * Declares the two-way contract for the invitation screen: the presenter fetches user info and
 * reports a share, and the view receives the user info and the share's Gift result.
 */
package com.if1001.shuixibao.feature.home.group.invited;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.UserInfo;

public class InvitedContract {

    interface ISharePresenter extends IPresenter<InvitedView> {
        void getUserInfo();
        void shareApp();
    }

    interface InvitedView extends IView{
        void setUserInfo(UserInfo info);
        void shareResult(Gift gift);
    }
}
