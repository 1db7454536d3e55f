/*
 * Pairs the view and presenter for the statistics screen: getMessageStatistics loads the counts,
 * and they are delivered through showMessageStatistics.
 */
package com.if1001.shuixibao.feature.mine.message.activity.group.type;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.message.MineMessageGroupStatusEntity;

public class MessageGroupTypeContract {
    interface View  extends IView{
        void showMessageStatistics(MineMessageGroupStatusEntity entity);
    }

    interface Presenter extends IPresenter<View>{
        void getMessageStatistics();
    }
}
