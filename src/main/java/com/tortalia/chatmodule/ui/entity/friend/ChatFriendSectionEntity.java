package com.tortalia.chatmodule.ui.entity.friend;

import com.chad.library.adapter.base.entity.SectionEntity;

/** A friend row, or an A-Z header row, of the sectioned friend lists. */
public class ChatFriendSectionEntity extends SectionEntity<ChatFriendEntity> {
    public ChatFriendSectionEntity(boolean isHeader, String header) { super(isHeader, header); }
    public ChatFriendSectionEntity(ChatFriendEntity entity) { super(entity); }
}
