/*
 * Pairs the view and presenter contracts for the common-group list: the presenter loads a page for
 * a uid, and the view receives it with a refresh flag.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.commonGroup;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

import java.util.List;

public class C {

    public interface IV extends IView {

        void showCommonGroupList(boolean isRefresh, List<GroupBean> data);
    }

    public interface IP extends IPresenter<IV> {

        void getCommonGroup(boolean isRefresh, String uid);
    }


}
