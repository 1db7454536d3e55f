/*
 * Pairs the presenter and view interfaces of the person screen. The presenter takes ids, tags and
 * callbacks and starts requests, and the view receives the loaded profile, the result of a tag
 * edit and the medal list.
 */
package com.if1001.shuixibao.feature.home.person;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.MedalBean;
import com.if1001.shuixibao.entity.PersonAndCate;
import com.if1001.shuixibao.entity.Tag;

import java.util.ArrayList;
import java.util.List;

public class PersonContract {
    interface IPersonPresenter extends IPresenter<PersonView> {

        void getPersonData(int uid);

        void getEditTag(String tagName, ArrayList<Tag> tags);

        /**
         * Results of like, delete, blacklist and visibility calls go to the caller's Callback
         * rather than to PersonView.
         */
        void getMarkLike(int fuid, Callback callback);

        void deleteFriend(int uid, Callback callback);

        void blacklisted(int type,int uid, Callback callback);

        void setViewStatus(int type,int uid, int status, Callback callback);

        void getMedal();


    }

    interface PersonView extends IView {
        /**
         * cate can be null, because the presenter passes null when loading fails.
         */
        void setPersonData(PersonAndCate cate);

        void setEditTag(BaseEntity baseEntity);

        void showMedal(List<MedalBean> medals);

    }
}
