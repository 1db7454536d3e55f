/*
 * Serializable like state for one message: its message_id, a count and a like flag, with getters
 * and setters.
 */
package com.tortalia.chatmodule.ui.entity;

import java.io.Serializable;

public class MessageZanEntity implements Serializable {
    private String message_id;
    /**
     * Defaults to 0.
     */
    private int count;
    private boolean like;
    public String getMessage_id() { return message_id; }
    public void setMessage_id(String message_id) { this.message_id = message_id; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public boolean isLike() { return like; }
    public void setLike(boolean like) { this.like = like; }
}
