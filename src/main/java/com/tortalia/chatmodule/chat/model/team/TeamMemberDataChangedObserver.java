/*
 * Receives batches of updated or removed team members, which TeamChangedObservable delivers on the
 * main thread.
 */
package com.tortalia.chatmodule.chat.model.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamMemberDataChangedObserver {

    void onUpdateTeamMember(List<TeamMember> members);

    void onRemoveTeamMember(List<TeamMember> members);
}
