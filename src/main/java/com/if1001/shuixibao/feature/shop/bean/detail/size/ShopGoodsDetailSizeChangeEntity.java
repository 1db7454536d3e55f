/*
 * Declares no fields of its own, only two nested shapes. SpecBean pairs a spec name with its list
 * of values. SkuBean ties one concrete combination, listed in its spec strings, to an id, a stock
 * count and a price string. The two types aren't linked by any reference, so matching a SkuBean to
 * chosen values means comparing the strings in spec.
 */
package com.if1001.shuixibao.feature.shop.bean.detail.size;

import java.util.List;

/**
 * Spec groups and SKUs of a good, rebuilt from ShopGoodsDetailSizeEntity for the spec picker.
 */
public class ShopGoodsDetailSizeChangeEntity {

    public static class SpecBean {
        private String specName;
        private List<String> specValue;
        public String getSpecName() { return specName; }
        public void setSpecName(String specName) { this.specName = specName; }
        public List<String> getSpecValue() { return specValue; }
        public void setSpecValue(List<String> specValue) { this.specValue = specValue; }
    }

    /**
     * inventoryCount is a primitive int, so an unset SKU reads 0 stock; price stays a String, so
     * no rounding or parsing happens here.
     */
    public static class SkuBean {
        private int id;
        private int inventoryCount;
        private String price;
        private List<String> spec;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getInventoryCount() { return inventoryCount; }
        public void setInventoryCount(int inventoryCount) { this.inventoryCount = inventoryCount; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public List<String> getSpec() { return spec; }
        public void setSpec(List<String> spec) { this.spec = spec; }
    }
}
