/*
 * Models one order's detail: a courier number, the receiver's name, phone and address, a wnickname
 * with headimg, and goods_info rows, one per item. Each GoodsInfoBean carries its own status, so
 * items in one order can be in different states; nothing here derives an order-level status from
 * them.
 */
package com.if1001.shuixibao.feature.shop.bean.order;

import java.io.Serializable;
import java.util.List;

public class ShopOrderDetailEntity implements Serializable {
    /**
     * Kept once per order here, whereas ShopOrderListEntity keeps a courier_number on every item
     * row.
     */
    private String courier_number;
    private List<ShopOrderDetailEntity.GoodsInfoBean> goods_info;
    private String headimg;
    private String receiver_name;
    /**
     * Stored as a String, so leading zeros and a leading plus sign survive.
     */
    private String receiver_phone;
    private String receiving_address;
    private String wnickname;
    public String getCourier_number() { return courier_number; }
    public void setCourier_number(String courier_number) { this.courier_number = courier_number; }
    public List<ShopOrderDetailEntity.GoodsInfoBean> getGoods_info() { return goods_info; }
    public void setGoods_info(List<ShopOrderDetailEntity.GoodsInfoBean> goods_info) { this.goods_info = goods_info; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getReceiver_name() { return receiver_name; }
    public void setReceiver_name(String receiver_name) { this.receiver_name = receiver_name; }
    public String getReceiver_phone() { return receiver_phone; }
    public void setReceiver_phone(String receiver_phone) { this.receiver_phone = receiver_phone; }
    public String getReceiving_address() { return receiving_address; }
    public void setReceiving_address(String receiving_address) { this.receiving_address = receiving_address; }
    public String getWnickname() { return wnickname; }
    public void setWnickname(String wnickname) { this.wnickname = wnickname; }

    public static class GoodsInfoBean implements Serializable {
        /**
         * actual_free is a String, so a total across items needs each value parsed first, and that
         * parsing fails on text that isn't a number.
         */
        private String actual_free;
        private String goods_list_img;
        private String goods_name;
        private int id;
        private String spec_info;
        /**
         * A primitive int that reads 0 when unset, which can't be told apart from a status whose
         * code is 0.
         */
        private int status;
        public String getActual_free() { return actual_free; }
        public void setActual_free(String actual_free) { this.actual_free = actual_free; }
        public String getGoods_list_img() { return goods_list_img; }
        public void setGoods_list_img(String goods_list_img) { this.goods_list_img = goods_list_img; }
        public String getGoods_name() { return goods_name; }
        public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getSpec_info() { return spec_info; }
        public void setSpec_info(String spec_info) { this.spec_info = spec_info; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}
