/*
 * Declares the pairing for the admin make-up punch settings screen. The view receives the save
 * result through setAdminSet and the loaded settings through setAdminData. The presenter's
 * getAdminData and getAdminSet each take the request map and answer by calling those view methods.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.makeup;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.ResponseMakeupPunch;

import java.util.Map;

public class MakeupContract {
    interface MakeupView extends IView {
        /**
         * 保存管理员补卡设置后的回调
         *
         * @param baseEntity
         */
        void setAdminSet(BaseEntity baseEntity);
        /**
         * 管理员补卡设置界面初始化
         *
         * @param responseMakeupPunch
         */
        void setAdminData(ResponseMakeupPunch responseMakeupPunch);

    }
    interface IMakeupPresenter extends IPresenter<MakeupView> {
        /**
         * 保存管理员的补卡设置
         */
        void getAdminSet(Map<String, Object> map);

        /**
         * 获取管理员设置的补卡设置数据
         */
        void getAdminData(Map<String, Object> map);

    }
}
