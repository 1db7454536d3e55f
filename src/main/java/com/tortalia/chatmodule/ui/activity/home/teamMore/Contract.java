/*
 * Pairs the team-settings view, which receives the member list, with the presenter calls it makes:
 * loading members, changing the invite setting and leaving the team, the last two reporting back
 * through DoResult.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMore;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

import java.util.List;

public class Contract {
    public interface IV extends IView {
        void showMembers(List<Member> list);
    }

    public interface IP extends IPresenter<IV> {
        void getMembers(String id);
        void updateTeamInvited(String teamId, Integer isExamine,DoResult result);
        void quitTeam(String teamId,DoResult result);
    }
}
