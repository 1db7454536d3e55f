/*
 * Declares the two sides of the message-detail screen. The presenter loads a message and sends the
 * user's answer to either transfer endpoint, and the view receives the loaded detail or the result
 * entity of each answer.
 */
package com.if1001.shuixibao.feature.mine.message.activity.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.message.detail.MessageDetailEntity;

public class MessageGroupDetailContract {
  interface View extends IView {
    void showMessageDetail(MessageDetailEntity messageDetailEntity);
    void showTransferMasterAuth(BaseEntity baseEntity);
    void showTransferThemeCategoryResult(BaseEntity baseEntity);
  }

  interface Presenter extends IPresenter<View> {
    void getMessageDetail(int id);
    void getTransferMasterAuth(int tid, int status);
    void transferThemeCategory(int themeCategoryId, int status);
  }
}
