/*
 * Serializable chat page holding a list of chat-module child entries, a circle name and a
 * recipient name.
 */
package com.if1001.shuixibao.feature.mine.entity.message.chat;

import java.io.Serializable;
import java.util.List;

public class MessageChatEntity implements Serializable {
    /**
     * May be null until set. The getter returns the stored list itself, so changes made through it
     * show up here.
     */
    private List<com.tortalia.chatmodule.ui.entity.MessageChatChildEntity> chat_list;
    private String circle_name;
    private String to_name;
    public List<com.tortalia.chatmodule.ui.entity.MessageChatChildEntity> getChat_list() { return chat_list; }
    public void setChat_list(List<com.tortalia.chatmodule.ui.entity.MessageChatChildEntity> chat_list) { this.chat_list = chat_list; }
    public String getCircle_name() { return circle_name; }
    public void setCircle_name(String circle_name) { this.circle_name = circle_name; }
    public String getTo_name() { return to_name; }
    public void setTo_name(String to_name) { this.to_name = to_name; }
}
