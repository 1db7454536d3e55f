/*
 * Pairs the message-centre presenter, which requests the totals for every message type, with the
 * view that receives them as one MineMessageStatusEntity.
 */
package com.if1001.shuixibao.feature.mine.message.activity.center;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.message.MineMessageStatusEntity;

public class MessageContract  {

    interface Presenter extends IPresenter<View> {
        //获取所有消息类型总计总数
        void getMessageStatistics();
    }

    interface View extends IView {
        void showMessageStatistics(MineMessageStatusEntity mineMessageStatusEntity);
    }
}
