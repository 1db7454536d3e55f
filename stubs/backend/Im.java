// Stand-in for the app's REST backend (see Backend): what its server does on the IM side. The IM
// stand-in runs in the same process, so a group the server makes becomes a team there.
package backend;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Im {
    /** A team owned by the logged-in account with these members and server ext; its id ("" when no one is logged in). */
    static String createTeam(String name, List<String> members, String ext) {
        TeamService teams = NIMClient.getService(TeamService.class);
        if (teams == null) return "";
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, name);
        fields.put(TeamFieldEnum.Ext_Server, ext);
        teams.createTeam(fields, TeamTypeEnum.Advanced, "", members);
        for (Team t : teams.queryTeamListBlock()) if (ext.equals(t.getExtServer())) return t.getId();
        return "";
    }

    /** A chat group's settings as the server passes them to its IM team: name, notice (announcement),
     *  is_examine (0: managers approve invitations), the caller's nickname there, or the caller leaving it. */
    static void setTeam(String tid, Map<String, Object> f, String account, boolean leave) {
        TeamService teams = NIMClient.getService(TeamService.class);
        if (teams == null || teams.queryTeamBlock(tid) == null) return;
        if (f.containsKey("name")) teams.updateTeam(tid, TeamFieldEnum.Name, String.valueOf(f.get("name")));
        if (f.containsKey("notice")) teams.updateTeam(tid, TeamFieldEnum.Announcement, String.valueOf(f.get("notice")));
        if (f.containsKey("is_examine"))
            teams.updateTeam(tid, TeamFieldEnum.InviteMode, "0".equals(Backend.str(f.get("is_examine"))) ? TeamInviteModeEnum.Manager : TeamInviteModeEnum.All);
        if (leave || f.containsKey("nickname"))
            com.netease.nimlib.sdk.NimCore.INSTANCE.serverSetMember(tid, account, leave, leave ? null : String.valueOf(f.get("nickname")));
    }

    /** Accounts the server adds to an existing team (a QR join, an invitation). */
    static void addMembers(String tid, List<String> accounts) {
        com.netease.nimlib.sdk.NimCore.INSTANCE.serverAddMembers(tid, accounts);
    }
}
