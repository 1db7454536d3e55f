package com.if1001.shuixibao.entity.share;

import java.io.Serializable;

/** What a share carries: the item id, its title and text, an image and the group's name. */
public class ShareContentEntity implements Serializable {
    private int id;
    private String title;
    private String content;
    private String imgUrl;
    private String circleName;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getCircleName() { return circleName; }
    public void setCircleName(String circleName) { this.circleName = circleName; }
}
