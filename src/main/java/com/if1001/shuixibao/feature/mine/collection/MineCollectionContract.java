/*
 * Pairs the screen's callbacks with the presenter's two delete requests. General collection ids go
 * through delete and come back at showDeleteResult; chat collection ids go through
 * deleteChatMessage and come back at showDeleteChatResult.
 */
package com.if1001.shuixibao.feature.mine.collection;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

import java.util.List;

public class MineCollectionContract {

    interface View2 extends IView {
        void showDeleteResult(BaseEntity base);

        void showDeleteChatResult(BaseEntity base);
    }

    interface Presenter extends IPresenter<View2> {
        void delete(List<Integer> ids);

        void deleteChatMessage(List<Integer> list);
    }
}
