package com.tortalia.chatmodule.ui.activity.home.singleMore.commonTeam;

import java.io.Serializable;

public class TeamBean implements Serializable {
    private String teamId;
    private String name;
    private String icon;
    public String getTeamId() { return teamId; }
    public void setTeamId(String teamId) { this.teamId = teamId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
}
