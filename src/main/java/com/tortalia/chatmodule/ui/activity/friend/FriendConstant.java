/*
 * String keys used to pass a label add or update.
 */
package com.tortalia.chatmodule.ui.activity.friend;

public interface FriendConstant {
    interface LabelConstant{
        String R_LABEL_ADD = "R_LABEL_ADD";
        String R_LABEL_UPDATE = "R_LABEL_UPDATE";
    }

}
