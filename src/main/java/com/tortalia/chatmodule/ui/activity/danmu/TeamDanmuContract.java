/*
 * Ties the danmu screen to its presenter: the presenter fetches a page for a group id, and the
 * view receives the rows along with the refresh flag.
 */
package com.tortalia.chatmodule.ui.activity.danmu;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.MessageDanmuResultEntity;

import java.util.List;

public class TeamDanmuContract {
    interface View extends IView {
        /**
         * 展示弹幕列表
         */
        void showBarrageList(boolean isRefresh, List<MessageDanmuResultEntity.DataBean> data);
    }

    interface Presenter extends IPresenter<View> {
        void getBarrageList(boolean isRefresh, String gid);
    }
}
