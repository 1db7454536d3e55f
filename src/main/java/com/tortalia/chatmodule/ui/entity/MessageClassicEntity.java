/*
 * Serializable message item whose Java field names differ from its wire keys for two fields; both
 * Gson and fastjson are given the same mapping, so either library writes and reads the same JSON.
 */
package com.tortalia.chatmodule.ui.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One message picked for a classic quote; serialised as the quote's ClassicChatBean items. */
public class MessageClassicEntity implements Serializable {
    private String type;
    /**
     * msg is written and read under the key content in both libraries, so renaming the field keeps
     * the wire name.
     */
    @SerializedName("content")
    @JSONField(name = "content")
    private String msg;
    private String nickname;
    /**
     * headimg travels as cover in both libraries.
     */
    @SerializedName("cover")
    @JSONField(name = "cover")
    private String headimg;
    /**
     * A String here, unlike the long timestamps of the other entities.
     */
    private String create_at;
    /**
     * Not annotated, so it travels under its own name; 0 when unset.
     */
    private long audioDuration;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getCreate_at() { return create_at; }
    public void setCreate_at(String create_at) { this.create_at = create_at; }
    public long getAudioDuration() { return audioDuration; }
    public void setAudioDuration(long audioDuration) { this.audioDuration = audioDuration; }
}
