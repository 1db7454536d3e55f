/*
 * Singleton that, in one init call, subscribes six IM SDK observers, or unsubscribes them with
 * false, and forwards their events. Team updates and removals first change TeamDataCache and then
 * go to the team observable from SessionHelper. Member changes and user info changes are only
 * forwarded, the latter reduced to account ids. An online status that will not auto-login clears
 * the cached account.
 */
package com.tortalia.chatmodule.chat.session;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.imp.cache.TeamDataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the IM SDK's observers once in the main process and passes their events on to the
 * chat module's caches and observables.
 */
public class NIMInitManager {

    private static final NIMInitManager INSTANCE = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each observer is a final field, so init(false) hands the SDK the very objects that
     * init(true) registered.
     */
    private final Observer<StatusCode> onlineStatusObserver = status -> {
        if (status.wontAutoLogin()) {
            // Clearing the account makes UserPreferences resolve to the chat.null file until an
            // account is set again.
            CustomCache.clear();
        }
    };

    private final Observer<List<NimUserInfo>> userInfoUpdateObserver = users -> {
        List<String> accounts = new ArrayList<>();
        for (NimUserInfo user : users) {
            accounts.add(user.getAccount());
        }
        SessionHelper.getUserInfoObservable().notifyUserInfoChanged(accounts);
    };

    private final Observer<List<Team>> teamUpdateObserver = teams -> {
        for (Team team : teams) {
            // The cache is updated first, so main-thread observers reading TeamDataCache get the
            // updated teams.
            TeamDataCache.getInstance().addOrUpdateTeam(team);
        }
        SessionHelper.getTeamChangedObservable().notifyTeamDataUpdate(teams);
    };

    private final Observer<Team> teamRemoveObserver = team -> {
        TeamDataCache.getInstance().removeTeam(team);
        SessionHelper.getTeamChangedObservable().notifyTeamDataRemove(team);
    };

    private final Observer<List<TeamMember>> memberUpdateObserver =
            members -> SessionHelper.getTeamChangedObservable().notifyTeamMemberDataUpdate(members);

    private final Observer<List<TeamMember>> memberRemoveObserver =
            members -> SessionHelper.getTeamChangedObservable().notifyTeamMemberRemove(members);

    public void init(boolean register) {
        // The same flag drives all six registrations.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdateObserver, register);
        TeamServiceObserver teamObserver = NIMClient.getService(TeamServiceObserver.class);
        teamObserver.observeTeamUpdate(teamUpdateObserver, register);
        teamObserver.observeTeamRemove(teamRemoveObserver, register);
        teamObserver.observeMemberUpdate(memberUpdateObserver, register);
        teamObserver.observeMemberRemove(memberRemoveObserver, register);
    }
}
