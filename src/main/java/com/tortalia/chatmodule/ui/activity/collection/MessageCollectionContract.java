/*
 * Declares the two sides of the collection screen's MVP pair: the presenter loads pages and
 * deletes items by id, and the view receives each page and the result of a delete.
 */
package com.tortalia.chatmodule.ui.activity.collection;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;

import java.util.List;

public class MessageCollectionContract {

    interface View extends IView {
        /**
         * isRefresh tells the view whether data replaces the list or extends it.
         */
        void showGetCollection(boolean isRefresh, List<MessageCollectionListEntity> data);

        void showDeleteCollection(BaseEntity object);
    }

    interface Presenter extends IPresenter<MessageCollectionContract.View> {
        void getCollectionList(boolean isRefresh);

        void deleteCollection(int id);
    }
}
