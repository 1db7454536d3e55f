/*
 * Declares the contract for the recommended-people list: the presenter loads one page for a
 * category id, and the view receives that page along with the refresh flag it was requested with.
 */
package com.if1001.shuixibao.feature.common.recommend.people;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.TalentPersonEntity;

import java.util.List;

public class C {

    interface IP extends IPresenter<IV> {

        void getPeopleList(boolean refresh,int category_id);

    }


    interface IV extends IView {

        void showPeopleList(boolean refresh, List<TalentPersonEntity> list);

    }
}
