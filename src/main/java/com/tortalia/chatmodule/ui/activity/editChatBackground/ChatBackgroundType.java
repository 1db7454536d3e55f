/*
 * Source-only IntDef for the three chat kinds. EditChatBackgroundActivity switches on the value to
 * choose how a background's storage id is built.
 */
package com.tortalia.chatmodule.ui.activity.editChatBackground;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ChatBackgroundType.SUB_GROUP,
        ChatBackgroundType.TEAM,
        ChatBackgroundType.CHAT_SINGLE})
@Retention(RetentionPolicy.SOURCE)
public @interface ChatBackgroundType {
    int SUB_GROUP=0x1001;
    int TEAM=0x1002;
    int CHAT_SINGLE=0x1003;
}
