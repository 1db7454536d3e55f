/*
 * Declares how the category content screen and its presenter talk to each other. The presenter
 * loads recommended people and groups for a category id, sends a like or an app share, and answers
 * through the view callbacks. The refresh flag given to getPeople and getGroup is passed back
 * unchanged to showPeople and showGroup.
 */
package com.if1001.shuixibao.feature.health.kind;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.entity.TalentPersonEntity;

import java.util.List;

public class CommonKindContract {
    interface CommonKindView extends IView {
        void showPeople(boolean refresh, List<TalentPersonEntity> personList);

        void showGroup(boolean refresh, List<PopularGroup> popularGroupList);

        void setLike(BaseEntity entity);

        void shareResult(Gift gift);
    }

    interface ICommonKindPresenter extends IPresenter<CommonKindView> {
        void getPeople(boolean refresh, int category_id);

        void getGroup(boolean refresh, int category_id);

        void getLike(int tid, int cid);

        void shareApp();
    }
}
