/*
 * Serializable pair of is_free as an int and price as a String, the same two fields ThemeDetail
 * also holds.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class ThemeSettingBean implements Serializable {
    private int is_free;
    private String price;
    public int getIs_free() { return is_free; }
    public void setIs_free(int is_free) { this.is_free = is_free; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
}
