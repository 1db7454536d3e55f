/*
 * Defines the view and presenter contracts for the collected-posts list: the presenter loads a
 * page of a given type, and the view gets that page with the server's total count.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.forum;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;

import java.util.List;

public class C {
    interface IV extends IView {

        void showForumList(boolean isRefresh, List<MineCollectionEntity> mineCollectionEntities, int total);
    }

    interface IP extends IPresenter<IV> {

        void getForumList(boolean isRefresh, int type);
    }
}
