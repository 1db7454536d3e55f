/*
 * Serializable record for one poster material, holding an integer id and an image string behind
 * plain getters and setters.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean;

import java.io.Serializable;
import java.util.List;

public class PosterMaterialEntity implements Serializable {
    private int id;
    private String image;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
