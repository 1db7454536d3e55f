/*
 * Declares the view and presenter pair for a group's settings screen: the presenter sends leave,
 * delete, nickname and profile requests for a group id, and the view receives the profile as a
 * string map.
 */
package com.if1001.shuixibao.feature.home.group.setting;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;

import java.util.Map;

public class SettingContract {

    interface SettingView extends IView {
        void setUserInfo(Map<String, String> entity);
    }

    interface ISettingPresenter extends IPresenter<SettingView> {

        void getQuit(int cid, Callback callback);

        void getUserInfo(int cid);

        void getUpdateNickname(int cid, String nickname, Callback callback);

        void deleteGroup(int cid, Callback callback);

    }

}
