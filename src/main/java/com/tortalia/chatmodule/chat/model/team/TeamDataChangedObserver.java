/*
 * Receives team list updates and single team removals, which TeamChangedObservable delivers.
 */
package com.tortalia.chatmodule.chat.model.team;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamDataChangedObserver {

    void onUpdateTeams(List<Team> teams);

    void onRemoveTeam(Team team);
}
