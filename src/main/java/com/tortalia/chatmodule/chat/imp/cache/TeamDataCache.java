/*
 * Singleton team cache in a ConcurrentHashMap keyed by team id. Lookups fill it lazily, and
 * NIMInitManager's team observers add updated teams and drop removed ones. Reads try the map first
 * and fall back to blocking SDK queries. Async fetches report through SimpleCallback with 200 on
 * success, the SDK code on failure and 1000 on an exception. Member lists are passed through and
 * never cached.
 */
package com.tortalia.chatmodule.chat.imp.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tortalia.chatmodule.chat.model.SimpleCallback;
import com.tortalia.chatmodule.chat.model.team.TeamProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache of the teams seen so far, filled from the IM SDK; answers the TeamProvider queries.
 */
public class TeamDataCache implements TeamProvider {

    private static final TeamDataCache INSTANCE = new TeamDataCache();

    /**
     * ConcurrentHashMap rejects null keys and values, which is why each path into it checks for
     * null first.
     */
    private final Map<String, Team> teams = new ConcurrentHashMap<>();

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        teams.clear();
    }

    public void addOrUpdateTeam(Team team) {
        if (team != null) {
            teams.put(team.getId(), team);
        }
    }

    public void removeTeam(Team team) {
        if (team != null) {
            teams.remove(team.getId());
        }
    }

    @Override
    public Team getTeamById(String teamId) {
        if (teamId == null) {
            return null;
        }
        Team team = teams.get(teamId);
        if (team == null) {
            // On a miss, this runs a blocking SDK query on the calling thread. A null result is
            // not cached, so the next call queries again.
            team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
            addOrUpdateTeam(team);
        }
        return team;
    }

    @Override
    public void fetchTeamById(String teamId, final SimpleCallback<Team> callback) {
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                addOrUpdateTeam(team);
                if (callback != null) {
                    // A successful search that finds no team still reports false, with code 200.
                    callback.onResult(team != null, team, 200);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onResult(false, null, code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onResult(false, null, 1000);
                }
            }
        });
    }

    @Override
    public List<Team> getAllTeams() {
        List<Team> list = NIMClient.getService(TeamService.class).queryTeamListBlock();
        // Each team returned refreshes the cache, and the caller gets its own copy of the list.
        for (Team team : list) {
            addOrUpdateTeam(team);
        }
        return new ArrayList<>(list);
    }

    @Override
    public void fetchTeamMemberList(String teamId, final SimpleCallback<List<TeamMember>> callback) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> members) {
                if (callback != null) {
                    // Success is reported even for an empty member list.
                    callback.onResult(true, members, 200);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onResult(false, null, code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onResult(false, null, 1000);
                }
            }
        });
    }

    @Override
    public List<TeamMember> getMuteTeamMemberFromRemote(String teamId) {
        List<TeamMember> muted = new ArrayList<>();
        // Filters the blocking queryMemberListBlock result, keeping members whose isMute() is
        // true; an empty list means none are muted.
        for (TeamMember member : NIMClient.getService(TeamService.class).queryMemberListBlock(teamId)) {
            if (member.isMute()) {
                muted.add(member);
            }
        }
        return muted;
    }
}
