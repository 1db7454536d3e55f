/*
 * Holds four per-category circle message counts (comment, general, topic and Q&A), each a plain
 * int with a getter and setter. Nothing here computes, checks or links the values. A count that is
 * never set stays 0.
 */
package com.if1001.shuixibao.feature.mine.entity.message;

public class MineMessageGroupStatusEntity {
    private int circle_comment_messages;
    private int circle_messages;
    private int circle_forum_messages;//话题
    private int circle_QA_messages;//问答

    public int getCircle_comment_messages() {
        return circle_comment_messages;
    }

    public void setCircle_comment_messages(int circle_comment_messages) {
        this.circle_comment_messages = circle_comment_messages;
    }

    public int getCircle_messages() {
        return circle_messages;
    }

    public void setCircle_messages(int circle_messages) {
        this.circle_messages = circle_messages;
    }

    public int getCircle_forum_messages() {
        return circle_forum_messages;
    }

    public void setCircle_forum_messages(int circle_forum_messages) {
        this.circle_forum_messages = circle_forum_messages;
    }

    public int getCircle_QA_messages() {
        return circle_QA_messages;
    }

    public void setCircle_QA_messages(int circle_QA_messages) {
        this.circle_QA_messages = circle_QA_messages;
    }
}
