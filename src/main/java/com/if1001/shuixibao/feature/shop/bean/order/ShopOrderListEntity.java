/*
 * Models one page of orders: current_page and last_page for paging, and a data list in which each
 * DataBean is an order with an id, a status, a wnickname with headimg and order_info item rows.
 * Each OrderInfoBean repeats the goods id, name, image, quantity, price string, spec, status and
 * courier number for its item. Orders and items each carry their own status, and nothing here
 * keeps them in sync.
 */
package com.if1001.shuixibao.feature.shop.bean.order;

import java.io.Serializable;
import java.util.List;

public class ShopOrderListEntity implements Serializable {
    /**
     * With current_page 1 and last_page 3, two more pages remain; once current_page equals
     * last_page there are none, and both read 0 when never set.
     */
    private int current_page;
    private int last_page;
    private List<ShopOrderListEntity.DataBean> data;
    public int getCurrent_page() { return current_page; }
    public void setCurrent_page(int current_page) { this.current_page = current_page; }
    public int getLast_page() { return last_page; }
    public void setLast_page(int last_page) { this.last_page = last_page; }
    public List<ShopOrderListEntity.DataBean> getData() { return data; }
    public void setData(List<ShopOrderListEntity.DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String headimg;
        private int id;
        private List<ShopOrderListEntity.DataBean.OrderInfoBean> order_info;
        /**
         * Order-level status, held apart from the status on each OrderInfoBean, so the two can
         * differ.
         */
        private int status;
        private String wnickname;
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public List<ShopOrderListEntity.DataBean.OrderInfoBean> getOrder_info() { return order_info; }
        public void setOrder_info(List<ShopOrderListEntity.DataBean.OrderInfoBean> order_info) { this.order_info = order_info; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public String getWnickname() { return wnickname; }
        public void setWnickname(String wnickname) { this.wnickname = wnickname; }

        public static class OrderInfoBean implements Serializable {
            private String courier_number;
            /**
             * goods_id and id are two separate fields, and they aren't interchangeable.
             */
            private int goods_id;
            private String goods_list_img;
            private String goods_name;
            private int id;
            /**
             * num is an int while price is a String, so a line total such as num 3 with price
             * "12.50" needs price parsed first, giving 37.50.
             */
            private int num;
            private String price;
            private String spec_info;
            /**
             * Item-level status that reads 0 when unset, independent of the enclosing DataBean
             * status.
             */
            private int status;
            public String getCourier_number() { return courier_number; }
            public void setCourier_number(String courier_number) { this.courier_number = courier_number; }
            public int getGoods_id() { return goods_id; }
            public void setGoods_id(int goods_id) { this.goods_id = goods_id; }
            public String getGoods_list_img() { return goods_list_img; }
            public void setGoods_list_img(String goods_list_img) { this.goods_list_img = goods_list_img; }
            public String getGoods_name() { return goods_name; }
            public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public int getNum() { return num; }
            public void setNum(int num) { this.num = num; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getSpec_info() { return spec_info; }
            public void setSpec_info(String spec_info) { this.spec_info = spec_info; }
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
        }
    }
}
