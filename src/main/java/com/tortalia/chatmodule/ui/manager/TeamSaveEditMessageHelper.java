package com.tortalia.chatmodule.ui.manager;

/**
 * Preview of a conversation that has an unsent draft.
 */
public class TeamSaveEditMessageHelper {

    public static String getEditAlertString(String content) {
        return "[草稿] " + content;
    }
}
