// Stand-in for the app's REST backend (see Backend): what its server does on the IM side. The IM
// stand-in runs in the same process, so a group the server makes becomes a team there, and a user it
// signs up an IM account with their nickname and avatar.
package backend;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Im {
    /** The IM account that the server gives user `id`: the app reads the user's id after its last "_". */
    static String account(Object id) {
        return "sxb_" + Backend.str(id);
    }

    /** A user as the server registers it with the IM server (on sign-up, and again on a change): its account, nickname and avatar. */
    static void user(Map<String, Object> u) {
        u.putIfAbsent("accid", account(u.get("id")));
        com.netease.nimlib.sdk.NimCore.INSTANCE.serverSetUser(Backend.str(u.get("accid")),
                u.get("nickname") == null ? null : Backend.str(u.get("nickname")), u.get("headimg") == null ? null : Backend.str(u.get("headimg")));
    }

    /** A team owned by the logged-in account with these members and server ext; its id ("" when no one is logged in). */
    static String createTeam(String name, List<String> members, String ext) {
        TeamService teams = NIMClient.getService(TeamService.class);
        if (teams == null) return "";
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, name);
        fields.put(TeamFieldEnum.Ext_Server, ext);
        teams.createTeam(fields, TeamTypeEnum.Advanced, "", members);
        for (Team t : teams.queryTeamListBlock()) if (ext.equals(t.getExtServer())) {
            MsgService msgs = NIMClient.getService(MsgService.class); // the IM server notes the new team: it shows in the recent contacts
            msgs.updateRecentAndNotify(msgs.createEmptyRecentContact(t.getId(), SessionTypeEnum.Team, 0, System.currentTimeMillis(), true));
            return t.getId();
        }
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

    /** Members of a team as [account, role]: role 2 the owner, 1 managers, 0 the others. */
    static List<String[]> members(String tid) {
        List<String[]> out = new java.util.ArrayList<>();
        TeamService teams = NIMClient.getService(TeamService.class);
        if (teams != null) for (com.netease.nimlib.sdk.team.model.TeamMember m : teams.queryMemberListBlock(tid))
            if (m.isInTeam()) out.add(new String[]{m.getAccount(), m.getType() == TeamMemberType.Owner ? "2" : m.getType() == TeamMemberType.Manager ? "1" : "0"});
        return out;
    }

    /** The owner's change to a member, passed on to the IM team: "kick", "transfer" (the owner becomes a member), else managers (type 1 set, 2 cancel). */
    static void setRole(String tid, String owner, String account, String act, String type) {
        com.netease.nimlib.sdk.NimCore im = com.netease.nimlib.sdk.NimCore.INSTANCE;
        if ("kick".equals(act)) im.serverSetMember(tid, account, true, null);
        else if ("transfer".equals(act)) {
            im.serverSetType(tid, account, TeamMemberType.Owner);
            im.serverSetType(tid, owner, TeamMemberType.Normal);
        } else im.serverSetType(tid, account, "1".equals(type) ? TeamMemberType.Manager : TeamMemberType.Normal);
    }

    /** The teams of the logged-in account that this account is also in, as [id, name, icon]. */
    static List<String[]> commonTeams(String account) {
        List<String[]> out = new java.util.ArrayList<>();
        TeamService teams = NIMClient.getService(TeamService.class);
        if (teams != null) for (Team t : teams.queryTeamListBlock()) {
            com.netease.nimlib.sdk.team.model.TeamMember m = teams.queryTeamMemberBlock(t.getId(), account);
            if (m != null && m.isInTeam()) out.add(new String[]{t.getId(), t.getName() == null ? t.getId() : t.getName(), t.getIcon() == null ? "" : t.getIcon()});
        }
        return out;
    }
}
