package com.if1001.shuixibao.feature.shop.bean.order;

/**
 * One line of an order as sent to the server (JSON list in "param"): cart row, good, spec and
 * quantity.
 */
public class ShopOrderUploadEntity {
    private int car_id;
    private int goods_id;
    private int num;
    private Integer spec_id;
    public int getCar_id() { return car_id; }
    public void setCar_id(int car_id) { this.car_id = car_id; }
    public int getGoods_id() { return goods_id; }
    public void setGoods_id(int goods_id) { this.goods_id = goods_id; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public Integer getSpec_id() { return spec_id; }
    public void setSpec_id(Integer spec_id) { this.spec_id = spec_id; }
}
