/*
 * Serializable result envelope with a code, msg and type. Its data holds one record: id, uid,
 * uname, nickname, headimg, content and create_at.
 */
package com.tortalia.chatmodule.ui.entity;

import java.io.Serializable;

public class MessageDanmuResultEntity implements Serializable {
    /**
     * An int that defaults to 0 when absent.
     */
    private int code;
    private String msg;
    private String type;
    /**
     * Null when the payload carries none.
     */
    private DataBean data;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    /**
     * Static nested, so it deserialises without an outer instance.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int uid;
        private String uname;
        private String nickname;
        private String headimg;
        private String content;
        /**
         * Kept as a long.
         */
        private long create_at;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getUname() { return uname; }
        public void setUname(String uname) { this.uname = uname; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public long getCreate_at() { return create_at; }
        public void setCreate_at(long create_at) { this.create_at = create_at; }
    }
}
