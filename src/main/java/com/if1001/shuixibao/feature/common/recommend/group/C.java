/*
 * Defines the contract for the recommended-groups screen: the presenter loads group batches by
 * category, sends likes and claims the share gift, and the view receives the groups, the like
 * reply and the gift.
 */
package com.if1001.shuixibao.feature.common.recommend.group;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.PopularGroup;

import java.util.List;

public class C
{
    interface IP extends IPresenter<IV>{
        /**
         * 获取圈子列表
         * @param category_id
         */
        void getGroupList(boolean isRefresh, int category_id);

        /**
         * 点赞
         */
        void getLike(int tid, int type, Callback callback);

        /**
         * 分享得礼物
         */
        void shareApp();
    }

    interface IV extends IView {

        void showGroupList( boolean isRefresh, List< PopularGroup> list);

        /**
         * Receives the raw like reply envelope; the message it carries is what the view displays.
         */
        void setLike(BaseEntity entity);

        void shareResult(Gift gift);
    }
}
