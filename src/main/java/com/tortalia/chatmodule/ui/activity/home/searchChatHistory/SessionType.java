/*
 * Source-only annotation holding int codes for one-to-one, team and super-team chat sessions.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SessionType {
    int P2P = 1;
    int TEAM = 2;
    int SUPER_TEAM = 3;
}
