package com.if1001.shuixibao.feature.mine.entity.message.chat;

/**
 * 私信内容：type 为 text 或 image（content 为 Base64 图片）
 */
public class MessageSendEntity {
    private String type;
    private String content;

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
