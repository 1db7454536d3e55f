/*
 * Pairs an empty view interface with a presenter whose only call, updateName, changes a group name
 * or member nickname and reports the outcome through DoResult.
 */
package com.tortalia.chatmodule.ui.activity.home.nicknameAndTeamName;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

public class C {
    public interface IV extends IView {

    }

    public interface IP extends IPresenter<IV> {
        void updateName(int type, String teamId, String name, DoResult doResult);
    }
}
