// Stand-in for the app's REST backend (see Backend): what its server does on the IM side. The IM
// stand-in runs in the same process, so a group the server makes becomes a team there.
package backend;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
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
}
