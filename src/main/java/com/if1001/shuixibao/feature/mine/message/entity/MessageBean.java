/*
 * Pairs a message-type number and its text with unread and total counters, and picks an icon
 * resource from the type.
 */
package com.if1001.shuixibao.feature.mine.message.entity;

import com.if1001.shuixibao.R;

/**
 * 消息中心的一类消息：1 圈子消息、2 评论、3 点赞、4 私信，带未读数与累计数
 */
public class MessageBean {
    private int type;
    private String content;
    private int notRead;
    private int allRead;

    /**
     * Both counters start at 0 and are set afterwards.
     */
    public MessageBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() { return type; }

    public String getContent() { return content; }

    public int getImageRes() {
        switch (type) {
            case 1: return R.mipmap.if_ic_message_circle;
            case 2: return R.mipmap.if_ic_message_comment;
            case 3: return R.mipmap.if_ic_message_like;
            // Type 4 and any other unmatched value, such as 0, get the private-message icon.
            default: return R.mipmap.if_ic_message_private;
        }
    }

    public int getNotRead() { return notRead; }

    public void setNotRead(int notRead) { this.notRead = notRead; }

    public int getAllRead() { return allRead; }

    public void setAllRead(int allRead) { this.allRead = allRead; }
}
