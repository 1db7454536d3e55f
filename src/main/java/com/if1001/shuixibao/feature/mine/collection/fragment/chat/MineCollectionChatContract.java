/*
 * Pairs the chat-collection view and presenter: the presenter loads pages and deletes entries,
 * then reports back through the view callbacks.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.chat;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;

import java.util.List;

public class MineCollectionChatContract {
    interface View extends IView {
        /**
         * total_count is the server total shown in the header, not the size of this page.
         */
        void showGetCollection(boolean isRefresh, List<MessageCollectionListEntity> entity, int total_count);

        void showDeleteCollection(BaseEntity entity);
    }

    interface Presenter extends IPresenter<MineCollectionChatContract.View> {

        /**
         * isRefresh true restarts from the first page.
         */
        void getCollectionList(boolean isRefresh);


        void deleteCollection(int id);
    }
}
