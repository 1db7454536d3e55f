package com.tortalia.chatmodule.chat.model.team;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tortalia.chatmodule.chat.model.SimpleCallback;

import java.util.List;

/**
 * Team and team member queries, served from the local cache with remote fallbacks.
 */
public interface TeamProvider {

    Team getTeamById(String teamId);

    void fetchTeamById(String teamId, SimpleCallback<Team> callback);

    List<Team> getAllTeams();

    void fetchTeamMemberList(String teamId, SimpleCallback<List<TeamMember>> callback);

    List<TeamMember> getMuteTeamMemberFromRemote(String teamId);
}
