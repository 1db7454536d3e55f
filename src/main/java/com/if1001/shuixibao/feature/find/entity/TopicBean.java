package com.if1001.shuixibao.feature.find.entity;

/**
 * One tile of the find tab's topic rows: a title and a local image.
 */
public class TopicBean {
    private String topic;
    private int imageRes;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
