/*
 * MVP contract for the main screen. The view receives combined startup data and shows unread
 * counts for chat and other messages. The presenter loads that data, logs into chat and fetches
 * both counts.
 */
package com.if1001.shuixibao.feature;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.MainInitData;

public class MainContract {

    interface IV extends IView {

        void initData(MainInitData data);

        void showChatNotReadMsg(boolean isShow, int number);

        void showNotReadMessage(boolean isShow, int number);
    }

    interface IP extends IPresenter<IV> {

        void getData();

        void loginNetease();

        void getChatNotReadMessage();

        void getNotReadMessage();
    }
}
