/*
 * Holds one recommended good: id, name, carousel image, price and buyer count. Both price and
 * countBuyers are strings, so they can be shown as they are but need parsing, which can fail,
 * before any arithmetic or sorting by value.
 */
package com.if1001.shuixibao.feature.shop.bean.guessulike;

import java.io.Serializable;
import java.util.List;

public class ShopGuessLikeEntity implements Serializable {
    private String countBuyers;
    private String goods_carousel_img;
    private String goods_name;
    private int id;
    private String price;
    public String getCountBuyers() { return countBuyers; }
    public void setCountBuyers(String countBuyers) { this.countBuyers = countBuyers; }
    public String getGoods_carousel_img() { return goods_carousel_img; }
    public void setGoods_carousel_img(String goods_carousel_img) { this.goods_carousel_img = goods_carousel_img; }
    public String getGoods_name() { return goods_name; }
    public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
}
