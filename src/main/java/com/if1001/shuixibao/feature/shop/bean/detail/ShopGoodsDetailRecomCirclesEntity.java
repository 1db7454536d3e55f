/*
 * Holds one recommended circle: an id, name, cover, description, child category id and category
 * name, kept as plain fields with getters and setters. It is Serializable only, so it travels
 * through Java serialization and has no Parcel layout. Its fields are ints and Strings, which
 * serialize directly.
 */
package com.if1001.shuixibao.feature.shop.bean.detail;

import java.io.Serializable;

public class ShopGoodsDetailRecomCirclesEntity implements Serializable {

    /**
     * Both int fields fall back to 0 when never set.
     */
    private int cid;
    private String circle_name;
    private String circle_cover;
    private String circle_desc;
    private int child_category_id;
    private String category_name;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getCircle_cover() {
        return circle_cover;
    }

    public void setCircle_cover(String circle_cover) {
        this.circle_cover = circle_cover;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public int getChild_category_id() {
        return child_category_id;
    }

    public void setChild_category_id(int child_category_id) {
        this.child_category_id = child_category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
