/*
 * Carries message counters as plain ints: a total and an unread figure for each of three kinds
 * (circle, thumbs-up and comment), plus a separate unread_sx_messages_count. No method derives one
 * value from another. A caller wanting a combined unread figure must add the fields itself; for
 * example, 3 circle, 2 like and 1 comment unread gives 6 across the three kinds. Every counter is
 * 0 until its setter or a deserialiser fills it.
 */
package com.if1001.shuixibao.feature.mine.entity.message;

public class MineMessageStatusEntity {
    private int circle_message_count;//圈子信息总数
    private int unread_circle_message;//圈子未读信息总数
    private int like_message_count;//大拇指信息总数
    private int unread_like_message;//大拇指未读信息数
    private int comment_message_count;//评论信息总数
    private int unread_comment_message;//评论未读信息总数
    /**
     * Unlike the three pairs above, this unread figure has no matching total field in this class,
     * and it is 0 when never set.
     */
    private int unread_sx_messages_count;

    public int getCircle_message_count() {
        return circle_message_count;
    }

    public void setCircle_message_count(int circle_message_count) {
        this.circle_message_count = circle_message_count;
    }

    public int getUnread_circle_message() {
        return unread_circle_message;
    }

    public void setUnread_circle_message(int unread_circle_message) {
        this.unread_circle_message = unread_circle_message;
    }

    public int getLike_message_count() {
        return like_message_count;
    }

    public void setLike_message_count(int like_message_count) {
        this.like_message_count = like_message_count;
    }

    public int getUnread_like_message() {
        return unread_like_message;
    }

    public void setUnread_like_message(int unread_like_message) {
        this.unread_like_message = unread_like_message;
    }

    public int getComment_message_count() {
        return comment_message_count;
    }

    public void setComment_message_count(int comment_message_count) {
        this.comment_message_count = comment_message_count;
    }

    public int getUnread_comment_message() {
        return unread_comment_message;
    }

    public void setUnread_comment_message(int unread_comment_message) {
        this.unread_comment_message = unread_comment_message;
    }

    public int getUnread_sx_messages_count() {
        return unread_sx_messages_count;
    }

    public void setUnread_sx_messages_count(int unread_sx_messages_count) {
        this.unread_sx_messages_count = unread_sx_messages_count;
    }
}
