/*
 * Holds the fields of a create-group payload, and Gson writes each one under its @SerializedName
 * key. The constructor takes the category ids, name, privacy value, type, token and sign in one
 * call. The setters can change any of these before the object is serialised.
 */
package com.if1001.shuixibao.entity;

import com.google.gson.annotations.SerializedName;

public class CreateGroupEntity {
    @SerializedName("parent_category_id")
    private int parent_category_id;
    @SerializedName("child_category_id")
    private int child_category_id;
    @SerializedName("circle_name")
    private String circle_name;
    @SerializedName("is_private")
    private int is_private;

    /**
     * The arguments are stored in the order given. is_private and theme_type are plain ints and
     * are kept without any range check.
     */
    public CreateGroupEntity(int parent_category_id, int child_category_id, String circle_name, int is_private, int theme_type, String token, String sign) {
        this.parent_category_id = parent_category_id;
        this.child_category_id = child_category_id;
        this.circle_name = circle_name;
        this.is_private = is_private;
        this.theme_type = theme_type;
        this.token = token;
        this.sign = sign;
    }

    /**
     * The Java name differs from the JSON key: Gson reads and writes this field as circle_type,
     * while the constructor, getter and setter call it theme_type.
     */
    @SerializedName("circle_type")
    private int theme_type;


    public int getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(int parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public int getChild_category_id() {
        return child_category_id;
    }

    public void setChild_category_id(int child_category_id) {
        this.child_category_id = child_category_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public int getTheme_type() {
        return theme_type;
    }

    public void setTheme_type(int theme_type) {
        this.theme_type = theme_type;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @SerializedName("is_examine_join_circle")
    private int is_examine_join_circle;

    /**
     * token and sign are serialised as ordinary fields, so they appear in the same JSON object as
     * the group values.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("sign")
    private String sign;
    @SerializedName("examine_msg")
    private int examine_msg;

}
