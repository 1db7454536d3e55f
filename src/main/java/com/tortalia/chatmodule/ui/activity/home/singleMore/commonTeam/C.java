/*
 * Contract for the shared group-chat list: the presenter fetches a page for a uid, and the view
 * receives it with a refresh flag.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.commonTeam;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

import java.util.List;

public class C {

    public interface IV extends IView {

        void showCommonTeams(boolean isRefresh,List<TeamBean> data);
    }

    public interface IP extends IPresenter<IV> {

        void getCommonTeams(boolean isRefresh, String uid);
    }

}
