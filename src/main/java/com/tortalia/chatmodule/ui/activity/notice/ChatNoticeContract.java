/*
 * Declares what the notice screen and its presenter require of each other. The presenter loads
 * notices either as server pages or from local storage. The view takes them as lists and exposes
 * its adapter so rows can be inserted directly.
 */
package com.tortalia.chatmodule.ui.activity.notice;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.adapter.ChatNoticeAdapter;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;

import java.util.List;

public class ChatNoticeContract {
    interface View extends IView {
        ChatNoticeAdapter getAdapter();

        void showApplyMessageDatas(List<ChatNoticeEntity> list);

        void showSystemMessageDatas(List<ChatNoticeEntity> list);

        void showMessageData(boolean isRefresh, List<ChatNoticeEntity> chatNoticeEntities);
    }

    interface Presenter extends IPresenter<View> {
        void getApplyMessageDatas();

        void getSystemMessageDatas();

        void getMessageData(boolean isRefresh, int index, String gid);
    }
}
