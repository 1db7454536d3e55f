/*
 * Models the shopping cart reply. list carries one page of cart rows with its paging numbers, and
 * wshop_name carries an id, nickname and headimg. Each cart row pairs the goods (id, name, list
 * image, price, spec) with its shop (id, name, image), the row's own id and a quantity. Each row
 * also has select and shopSelect flags whose setters a screen can change. Every nested type
 * implements Serializable, so the whole object graph can be serialized as one.
 */
package com.if1001.shuixibao.feature.shop.bean.shopcar;

import java.io.Serializable;
import java.util.List;

public class ShopCarEntity implements Serializable {
    /**
     * list and wshop_name are null until set, so code reading getList().getData() must check both
     * levels before use.
     */
    private ShopCarEntity.ListBean list;
    private WshopNameBean wshop_name;
    public ShopCarEntity.ListBean getList() { return list; }
    public void setList(ShopCarEntity.ListBean list) { this.list = list; }
    public WshopNameBean getWshop_name() { return wshop_name; }
    public void setWshop_name(WshopNameBean wshop_name) { this.wshop_name = wshop_name; }

    public static class ListBean implements Serializable {
        /**
         * This has the same paging shape as the search result: current_page is the page returned
         * and last_page the highest page there is. Both are 0 until set.
         */
        private int current_page;
        private List<ShopCarEntity.ListBean.DataBean> data;
        private int last_page;
        public int getCurrent_page() { return current_page; }
        public void setCurrent_page(int current_page) { this.current_page = current_page; }
        public List<ShopCarEntity.ListBean.DataBean> getData() { return data; }
        public void setData(List<ShopCarEntity.ListBean.DataBean> data) { this.data = data; }
        public int getLast_page() { return last_page; }
        public void setLast_page(int last_page) { this.last_page = last_page; }

        public static class DataBean implements Serializable {
            private int goods_id;
            private String goods_list_img;
            private String goods_name;
            /**
             * id and goods_id are separate fields, because a cart row has its own id besides the
             * goods it holds.
             */
            private int id;
            /**
             * isFirst is an int rather than a boolean, so its value arrives as a number and is 0
             * until set.
             */
            private int isFirst;
            /**
             * num is the row's quantity, an int that defaults to 0.
             */
            private int num;
            /**
             * price is a String, so a row total needs it parsed first: "12.50" with num 2 gives
             * 25.00.
             */
            private String price;
            /**
             * select and shopSelect start false on a new object and change only through their
             * setters.
             */
            private boolean select;
            private boolean shopSelect;
            private int shop_id;
            private String shop_img;
            private String shop_name;
            /**
             * spec_id is an Integer, so unlike the int ids it can be null. Unboxing a null into an
             * int throws NullPointerException.
             */
            private Integer spec_id;
            private String spec_info;
            public int getGoods_id() { return goods_id; }
            public void setGoods_id(int goods_id) { this.goods_id = goods_id; }
            public String getGoods_list_img() { return goods_list_img; }
            public void setGoods_list_img(String goods_list_img) { this.goods_list_img = goods_list_img; }
            public String getGoods_name() { return goods_name; }
            public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public int getIsFirst() { return isFirst; }
            public void setIsFirst(int isFirst) { this.isFirst = isFirst; }
            public int getNum() { return num; }
            public void setNum(int num) { this.num = num; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public boolean isSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }
            public boolean isShopSelect() { return shopSelect; }
            public void setShopSelect(boolean shopSelect) { this.shopSelect = shopSelect; }
            public int getShop_id() { return shop_id; }
            public void setShop_id(int shop_id) { this.shop_id = shop_id; }
            public String getShop_img() { return shop_img; }
            public void setShop_img(String shop_img) { this.shop_img = shop_img; }
            public String getShop_name() { return shop_name; }
            public void setShop_name(String shop_name) { this.shop_name = shop_name; }
            public Integer getSpec_id() { return spec_id; }
            public void setSpec_id(Integer spec_id) { this.spec_id = spec_id; }
            public String getSpec_info() { return spec_info; }
            public void setSpec_info(String spec_info) { this.spec_info = spec_info; }
        }
    }

    /**
     * A small profile block with id, nickname and headimg, each 0 or null until set.
     */
    public static class WshopNameBean implements Serializable {
        private String headimg;
        private int id;
        private String nickname;
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
    }
}
