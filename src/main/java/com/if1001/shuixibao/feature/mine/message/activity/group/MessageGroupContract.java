/*
 * Pairs the group message screen's view callbacks with the presenter requests it drives: the view
 * receives list pages and one message's detail, while the presenter loads pages by category, marks
 * a type read and fetches a single message's detail.
 */
package com.if1001.shuixibao.feature.mine.message.activity.group;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.mine.entity.message.detail.MessageDetailEntity;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageGroupListEntity;

import java.util.List;

public class MessageGroupContract {
    /**
     * 视图接口
     */
    interface View extends IView {
        void showMessage(boolean isRefresh, List<MessageGroupListEntity> list);

        void showCommentsData(MessageDetailEntity entity);
    }

    //表示器接口
    interface Presenter extends IPresenter<View> {
        void getMessageList(boolean isRefresh, int type);

        void markedRead(int type, Callback callback);

        void getCommentsData(int id);
    }
}
