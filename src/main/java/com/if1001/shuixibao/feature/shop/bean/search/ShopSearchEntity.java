/*
 * Holds one page of goods search results as a plain serializable bean. current_page and last_page
 * give the paging position, and data holds the goods on that page, each with an id, name, list
 * image, price and buyer count. The nested DataBean also implements Serializable, so a whole page
 * can be serialized as one object graph.
 */
package com.if1001.shuixibao.feature.shop.bean.search;

import java.io.Serializable;
import java.util.List;

public class ShopSearchEntity implements Serializable {
    /**
     * The paging fields are plain ints and stay 0 until set. With current_page 3 and last_page 3,
     * there is no later page to request.
     */
    private int current_page;
    private List<ShopSearchEntity.DataBean> data;
    private int last_page;
    public int getCurrent_page() { return current_page; }
    public void setCurrent_page(int current_page) { this.current_page = current_page; }
    public List<ShopSearchEntity.DataBean> getData() { return data; }
    public void setData(List<ShopSearchEntity.DataBean> data) { this.data = data; }
    public int getLast_page() { return last_page; }
    public void setLast_page(int last_page) { this.last_page = last_page; }

    public static class DataBean implements Serializable {
        private String countBuyers;
        private String goods_list_img;
        private String goods_name;
        private int id;
        /**
         * price and countBuyers are kept as Strings, so any arithmetic on them needs parsing
         * first.
         */
        private String price;
        public String getCountBuyers() { return countBuyers; }
        public void setCountBuyers(String countBuyers) { this.countBuyers = countBuyers; }
        public String getGoods_list_img() { return goods_list_img; }
        public void setGoods_list_img(String goods_list_img) { this.goods_list_img = goods_list_img; }
        public String getGoods_name() { return goods_name; }
        public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
    }
}
