/*
 * Source-only annotation that holds the two int type values selecting group name or group nickname
 * editing.
 */
package com.tortalia.chatmodule.ui.activity.home.nicknameAndTeamName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NameSettingType {
    int TEAM_NAME = 0x1112;
    int TEAM_NICK = 0x1113;
}
