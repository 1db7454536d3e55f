/*
 * Pairs the presenter and view interfaces for editing a team notice; the presenter reports the
 * outcome through DoResult and the view adds nothing to IView.
 */
package com.tortalia.chatmodule.ui.activity.home.teamNotice;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

public class Contract {
    public interface IP extends IPresenter<IV> {
        void updateTeamNotice(String teamId, String noticeConetnt, DoResult doResult);
    }

    public interface IV extends IView {
    }
}
