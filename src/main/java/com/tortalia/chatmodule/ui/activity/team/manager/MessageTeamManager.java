/*
 * Declares an empty public class with no fields or methods.
 */
package com.tortalia.chatmodule.ui.activity.team.manager;

public class MessageTeamManager {
}
