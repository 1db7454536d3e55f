package com.if1001.shuixibao.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One block of rich content as the server stores it (a JSON array of these): type "1" text,
 * "2" audio, "3" image, "4" video; content is the text or the file path, time the audio length.
 */
public class RichTextItem implements MultiItemEntity, Serializable {
    private String id;
    private String type;
    private String content = "";
    private String time;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }

    /** The view types of RichTextAdapter: 4 text, 0 image, 1 video, 2 audio. */
    @Override
    public int getItemType() {
        if ("1".equals(type)) return 4;
        if ("3".equals(type)) return 0;
        if ("4".equals(type)) return 1;
        if ("2".equals(type)) return 2;
        return -1;
    }
}
