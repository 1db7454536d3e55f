/*
 * Holds a good's spec data in its received shape. There are two attribute axes, each a key with a
 * list of value strings, and a relation list in which each RelationBean gives one pair of values
 * with its id, price and stock. A row points into the axes by value text rather than by index. For
 * example, with first values red and blue and second values S and M, choosing blue and M means
 * scanning relation for the row whose goods_first_rattribute_val is blue and whose
 * goods_second_rattribute_val is M. If no row matches, the pair has no data here.
 */
package com.if1001.shuixibao.feature.shop.bean.detail.size;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsDetailSizeEntity implements Serializable {
    private ShopGoodsDetailSizeEntity.GoodsFirstRattributeBean goods_first_rattribute;
    private ShopGoodsDetailSizeEntity.GoodsSecondRattributeBean goods_second_rattribute;
    private List<ShopGoodsDetailSizeEntity.RelationBean> relation;
    public ShopGoodsDetailSizeEntity.GoodsFirstRattributeBean getGoods_first_rattribute() { return goods_first_rattribute; }
    public void setGoods_first_rattribute(ShopGoodsDetailSizeEntity.GoodsFirstRattributeBean goods_first_rattribute) { this.goods_first_rattribute = goods_first_rattribute; }
    public ShopGoodsDetailSizeEntity.GoodsSecondRattributeBean getGoods_second_rattribute() { return goods_second_rattribute; }
    public void setGoods_second_rattribute(ShopGoodsDetailSizeEntity.GoodsSecondRattributeBean goods_second_rattribute) { this.goods_second_rattribute = goods_second_rattribute; }
    public List<ShopGoodsDetailSizeEntity.RelationBean> getRelation() { return relation; }
    public void setRelation(List<ShopGoodsDetailSizeEntity.RelationBean> relation) { this.relation = relation; }

    /**
     * Same fields as GoodsSecondRattributeBean but a separate type, so one can't be assigned to
     * the other.
     */
    public static class GoodsFirstRattributeBean implements Serializable {
        private String key;
        private List<String> val;
        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public List<String> getVal() { return val; }
        public void setVal(List<String> val) { this.val = val; }
    }

    /**
     * key names the axis and val lists its options in the order they were set.
     */
    public static class GoodsSecondRattributeBean implements Serializable {
        private String key;
        private List<String> val;
        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public List<String> getVal() { return val; }
        public void setVal(List<String> val) { this.val = val; }
    }

    /**
     * price is a String while stock is a primitive int, so a row whose stock was never set reads
     * 0; a duplicated value pair would give two rows, and a linear scan would return whichever it
     * hits first.
     */
    public static class RelationBean implements Serializable {
        private String goods_first_rattribute_val;
        private String goods_second_rattribute_val;
        private int id;
        private String price;
        private int stock;
        public String getGoods_first_rattribute_val() { return goods_first_rattribute_val; }
        public void setGoods_first_rattribute_val(String goods_first_rattribute_val) { this.goods_first_rattribute_val = goods_first_rattribute_val; }
        public String getGoods_second_rattribute_val() { return goods_second_rattribute_val; }
        public void setGoods_second_rattribute_val(String goods_second_rattribute_val) { this.goods_second_rattribute_val = goods_second_rattribute_val; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public int getStock() { return stock; }
        public void setStock(int stock) { this.stock = stock; }
    }
}
