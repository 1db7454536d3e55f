/*
 * Plain holder of display fields with no logic beyond getters and setters.
 */
package com.if1001.shuixibao.feature.shop.bean;

/** A good in the hot-sale list: name, price, place, image and number of buyers. */
public class Goods {
    private String name;
    /**
     * price is a whole int, so a fractional amount can't be held here; price and purchaseNum read
     * 0 when never set, which looks the same as a real zero.
     */
    private int price;
    private String address;
    private String imageUrl;
    private int purchaseNum;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public int getPurchaseNum() { return purchaseNum; }
    public void setPurchaseNum(int purchaseNum) { this.purchaseNum = purchaseNum; }
}
