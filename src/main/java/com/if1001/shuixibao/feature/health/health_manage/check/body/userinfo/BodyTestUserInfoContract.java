/*
 * Defines both halves of the screen's MVP pair: the view receives the loaded details and the post
 * result, and the presenter loads and posts the form map.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.body.userinfo;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.healthy.check.UserInfoEntity;

import java.util.Map;

public class BodyTestUserInfoContract {
    interface View extends IView{
        void showUserInfo(UserInfoEntity data);
        void showPostUserInfo(String msg);
    }
    interface Presenter extends IPresenter<View>{
        void getUserInfo();
        void postUserInfo(Map<String,Object> map);
    }
}
