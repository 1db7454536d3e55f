/*
 * Holds two synchronized, duplicate-free observer lists, one for team changes and one for team
 * member changes, and posts each notification to the main looper over a snapshot of the relevant
 * list. The lists are independent, so registering for teams brings no member events.
 * NIMInitManager updates TeamDataCache before calling the team notify methods, so a main-thread
 * observer that reads that cache sees the new data.
 */
package com.tortalia.chatmodule.chat.model.team;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers of team and team member changes, told on the main thread.
 */
public class TeamChangedObservable {

    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();

    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * A register value of true adds once, false removes, and null is ignored; the member variant
     * below follows the same rules.
     */
    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver o, boolean register) {
        if (o == null) {
            return;
        }
        if (register) {
            if (!teamObservers.contains(o)) {
                teamObservers.add(o);
            }
        } else {
            teamObservers.remove(o);
        }
    }

    public synchronized void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o, boolean register) {
        if (o == null) {
            return;
        }
        if (register) {
            if (!memberObservers.contains(o)) {
                memberObservers.add(o);
            }
        } else {
            memberObservers.remove(o);
        }
    }

    public synchronized void notifyTeamDataUpdate(final List<Team> teams) {
        // The snapshot is taken under the lock: an observer removed after this call still gets
        // this update, and one added after it does not.
        final List<TeamDataChangedObserver> copy = new ArrayList<>(teamObservers);
        uiHandler.post(() -> {
            for (TeamDataChangedObserver o : copy) {
                o.onUpdateTeams(teams);
            }
        });
    }

    public synchronized void notifyTeamDataRemove(final Team team) {
        final List<TeamDataChangedObserver> copy = new ArrayList<>(teamObservers);
        uiHandler.post(() -> {
            for (TeamDataChangedObserver o : copy) {
                o.onRemoveTeam(team);
            }
        });
    }

    public synchronized void notifyTeamMemberDataUpdate(final List<TeamMember> members) {
        final List<TeamMemberDataChangedObserver> copy = new ArrayList<>(memberObservers);
        uiHandler.post(() -> {
            for (TeamMemberDataChangedObserver o : copy) {
                o.onUpdateTeamMember(members);
            }
        });
    }

    public synchronized void notifyTeamMemberRemove(final List<TeamMember> members) {
        // Removed members are only forwarded; neither this class nor TeamDataCache keeps member
        // data.
        final List<TeamMemberDataChangedObserver> copy = new ArrayList<>(memberObservers);
        uiHandler.post(() -> {
            for (TeamMemberDataChangedObserver o : copy) {
                o.onRemoveTeamMember(members);
            }
        });
    }
}
