/*
 * Holds a recommendation result: a detection flag, a report id and a content wrapper whose data
 * list holds goods, each with a list image, a name and an id. Reaching a good takes two hops,
 * getContent().getData(), and either hop can return null when it was never set.
 */
package com.if1001.shuixibao.feature.shop.bean.main;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsRecomEntity implements Serializable {
    private ContentBean content;
    /**
     * A primitive boolean, so it reads false when never set; its getter is named isIs_detection
     * after the field.
     */
    private boolean is_detection;
    /**
     * Reads 0 when unset, which can't be told apart from a real id of 0.
     */
    private int report_id;
    public ContentBean getContent() { return content; }
    public void setContent(ContentBean content) { this.content = content; }
    public boolean isIs_detection() { return is_detection; }
    public void setIs_detection(boolean is_detection) { this.is_detection = is_detection; }
    public int getReport_id() { return report_id; }
    public void setReport_id(int report_id) { this.report_id = report_id; }

    public static class ContentBean implements Serializable {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }
        public void setData(List<DataBean> data) { this.data = data; }

        public static class DataBean implements Serializable {
            private String goods_list_img;
            private String goods_name;
            private int id;
            public String getGoods_list_img() { return goods_list_img; }
            public void setGoods_list_img(String goods_list_img) { this.goods_list_img = goods_list_img; }
            public String getGoods_name() { return goods_name; }
            public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
        }
    }
}
