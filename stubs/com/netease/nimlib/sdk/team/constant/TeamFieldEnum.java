// Stand-in for the IM SDK (com.netease.nimlib, not served): in-memory, in-process, no server.
package com.netease.nimlib.sdk.team.constant;

/** Ext_Server is the server's own field: the backend stand-in sets it through TeamService.updateTeam. */
public enum TeamFieldEnum {
    Name, ICON, Introduce, Announcement, Extension, Ext_Server, InviteMode, AllMute
}
