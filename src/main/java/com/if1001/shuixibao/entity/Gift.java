/*
 * Holds a count num, one current entry now and a list of other entries, each a
 * ResponseThemeDetail.ThemeShopDetail, as Java-serializable data.
 */
package com.if1001.shuixibao.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Gift implements Serializable {
    private int num;
    private ResponseThemeDetail.ThemeShopDetail now;
    private List<ResponseThemeDetail.ThemeShopDetail> other;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public ResponseThemeDetail.ThemeShopDetail getNow() {
        return now;
    }

    public void setNow(ResponseThemeDetail.ThemeShopDetail now) {
        this.now = now;
    }

    public List<ResponseThemeDetail.ThemeShopDetail> getOther() {
        return other;
    }

    public void setOther(List<ResponseThemeDetail.ThemeShopDetail> other) {
        this.other = other;
    }

    /**
     * An inner, non-static class, so each instance needs an enclosing Gift. Its text getters never
     * return null or empty.
     */
    public class ThemeShopDetail implements Serializable {
        private int id;
        private String price;
        private String title;
        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public String getPrice() {
            // A null or empty price reads as "0.00", while a value such as "12.50" comes back
            // untouched.
            return TextUtils.isEmpty(price) ? "0.00" : price;
        }
        public void setPrice(String price) {
            this.price = price;
        }
        public String getTitle() {
            // A null or empty title reads as "", so callers get a non-null string.
            return TextUtils.isEmpty(title) ? "" : title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
