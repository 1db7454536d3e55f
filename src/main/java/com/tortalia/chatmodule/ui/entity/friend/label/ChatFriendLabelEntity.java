/*
 * Serializable label with an id, a tag_name, its friends in friend_label and a separate
 * friend_label_count.
 */
package com.tortalia.chatmodule.ui.entity.friend.label;

import java.io.Serializable;
import java.util.List;

public class ChatFriendLabelEntity implements Serializable {
    private int id;
    private String tag_name;
    /**
     * Uses the fully qualified ChatFriendEntity, since that class lives in the parent package and
     * is not imported here.
     */
    private List<com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity> friend_label;
    /**
     * Kept as its own field, so nothing here ties it to friend_label's size.
     */
    private int friend_label_count;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTag_name() { return tag_name; }
    public void setTag_name(String tag_name) { this.tag_name = tag_name; }
    public List<com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity> getFriend_label() { return friend_label; }
    public void setFriend_label(List<com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity> friend_label) { this.friend_label = friend_label; }
    public int getFriend_label_count() { return friend_label_count; }
    public void setFriend_label_count(int friend_label_count) { this.friend_label_count = friend_label_count; }
}
