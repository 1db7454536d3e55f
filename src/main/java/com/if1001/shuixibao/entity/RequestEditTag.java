/*
 * Bundles a list of Tag objects with sign and token strings behind getter and setter pairs; the
 * list reference is stored and returned as given, not copied.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class RequestEditTag implements Serializable {
    private String sign;
    private List<com.if1001.shuixibao.entity.Tag> tag_name_arr;
    private String token;
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public List<com.if1001.shuixibao.entity.Tag> getTag_name_arr() { return tag_name_arr; }
    public void setTag_name_arr(List<com.if1001.shuixibao.entity.Tag> tag_name_arr) { this.tag_name_arr = tag_name_arr; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
