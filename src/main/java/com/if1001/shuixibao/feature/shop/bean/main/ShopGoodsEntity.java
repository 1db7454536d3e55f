/*
 * Models one top-level shop category with its banners and a son list of SonBean subcategories.
 * SonBean implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type adapter
 * can choose a row layout from getItemType while every row stays the same class.
 */
package com.if1001.shuixibao.feature.shop.bean.main;

import java.io.Serializable;
import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShopGoodsEntity implements Serializable {
    private List<ShopGoodsEntity.BannerBean> banner;
    private String category_name;
    private int id;
    private List<SonBean> son;
    public List<ShopGoodsEntity.BannerBean> getBanner() { return banner; }
    public void setBanner(List<ShopGoodsEntity.BannerBean> banner) { this.banner = banner; }
    public String getCategory_name() { return category_name; }
    public void setCategory_name(String category_name) { this.category_name = category_name; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public List<SonBean> getSon() { return son; }
    public void setSon(List<SonBean> son) { this.son = son; }

    /**
     * Holds only an image string per banner, with no id or jump target.
     */
    public static class BannerBean implements Serializable {
        private String operate_img;
        public String getOperate_img() { return operate_img; }
        public void setOperate_img(String operate_img) { this.operate_img = operate_img; }
    }

    public static class SonBean implements Serializable, MultiItemEntity {
        private String category_name;
        private int id;
        private int root_id;
        private String thumb;
        public String getCategory_name() { return category_name; }
        public void setCategory_name(String category_name) { this.category_name = category_name; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getRoot_id() { return root_id; }
        public void setRoot_id(int root_id) { this.root_id = root_id; }
        public String getThumb() { return thumb; }
        public void setThumb(String thumb) { this.thumb = thumb; }
        /**
         * Returns 1 when thumb is null or empty and 0 otherwise, so thumb "" and a missing thumb
         * both give type 1; the adapter needs a layout registered for both values.
         */
        @Override public int getItemType() { return thumb == null || thumb.isEmpty() ? 1 : 0; }
    }
}
