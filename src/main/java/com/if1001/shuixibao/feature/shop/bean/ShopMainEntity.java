/*
 * Models the shop home payload as six independent lists, each carrying its own nested item type.
 * The outer class and every nested type implement Serializable, so the whole tree can be put into
 * an Intent or Bundle as one object; a nested type without Serializable would make that fail at
 * runtime. Field, getter and setter names keep snake_case spellings, so renaming a field breaks
 * any key-by-name mapping that fills it. No method computes anything, and unset lists stay null.
 */
package com.if1001.shuixibao.feature.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShopMainEntity implements Serializable {
    /**
     * Uses BannerOneBean, which is a different type from GoodsBean.BannerBean even though both
     * have the same three fields.
     */
    private List<ShopMainEntity.BannerOneBean> banner_one;
    private List<BuyGoodsBean> buy_goods;
    private List<CateBean> cate;
    private List<GoodsBean> goods;
    private List<GoodsCate1Bean> goods_cate_1;
    private List<GoodsCate2Bean> goods_cate_2;
    public List<ShopMainEntity.BannerOneBean> getBanner_one() { return banner_one; }
    public void setBanner_one(List<ShopMainEntity.BannerOneBean> banner_one) { this.banner_one = banner_one; }
    public List<BuyGoodsBean> getBuy_goods() { return buy_goods; }
    public void setBuy_goods(List<BuyGoodsBean> buy_goods) { this.buy_goods = buy_goods; }
    public List<CateBean> getCate() { return cate; }
    public void setCate(List<CateBean> cate) { this.cate = cate; }
    public List<GoodsBean> getGoods() { return goods; }
    public void setGoods(List<GoodsBean> goods) { this.goods = goods; }
    public List<GoodsCate1Bean> getGoods_cate_1() { return goods_cate_1; }
    public void setGoods_cate_1(List<GoodsCate1Bean> goods_cate_1) { this.goods_cate_1 = goods_cate_1; }
    public List<GoodsCate2Bean> getGoods_cate_2() { return goods_cate_2; }
    public void setGoods_cate_2(List<GoodsCate2Bean> goods_cate_2) { this.goods_cate_2 = goods_cate_2; }

    /**
     * adv_id and jump_type are primitive ints that read 0 when unset, so a missing value can't be
     * told apart from an explicit 0.
     */
    public static class BannerOneBean implements Serializable {
        private int adv_id;
        private String image;
        private int jump_type;
        public int getAdv_id() { return adv_id; }
        public void setAdv_id(int adv_id) { this.adv_id = adv_id; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public int getJump_type() { return jump_type; }
        public void setJump_type(int jump_type) { this.jump_type = jump_type; }
    }

    /**
     * end_time is a long rather than an int, so a large timestamp doesn't overflow; this class
     * doesn't fix its unit or compare it with any clock.
     */
    public static class BuyGoodsBean implements Serializable {
        private int adv_id;
        private long end_time;
        private String image;
        public int getAdv_id() { return adv_id; }
        public void setAdv_id(int adv_id) { this.adv_id = adv_id; }
        public long getEnd_time() { return end_time; }
        public void setEnd_time(long end_time) { this.end_time = end_time; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
    }

    /**
     * Unlike GoodsCate1Bean and GoodsCate2Bean, it carries first_category_id as well as
     * second_category_id, so callers can address either level from one entry.
     */
    public static class CateBean implements Serializable {
        private String cate_name;
        private int first_category_id;
        private String image;
        private int second_category_id;
        public String getCate_name() { return cate_name; }
        public void setCate_name(String cate_name) { this.cate_name = cate_name; }
        public int getFirst_category_id() { return first_category_id; }
        public void setFirst_category_id(int first_category_id) { this.first_category_id = first_category_id; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public int getSecond_category_id() { return second_category_id; }
        public void setSecond_category_id(int second_category_id) { this.second_category_id = second_category_id; }
    }

    /**
     * One goods section: its own banner list, a caption, the goods_info items and a
     * second_category_id. Its BannerBean has the same fields as BannerOneBean but is a separate
     * type, so the two lists can't be mixed without copying field by field.
     */
    public static class GoodsBean implements Serializable {
        private List<ShopMainEntity.GoodsBean.BannerBean> banner;
        private String cate_name;
        private List<ShopMainEntity.GoodsBean.GoodsInfoBean> goods_info;
        private int second_category_id;
        public List<ShopMainEntity.GoodsBean.BannerBean> getBanner() { return banner; }
        public void setBanner(List<ShopMainEntity.GoodsBean.BannerBean> banner) { this.banner = banner; }
        public String getCate_name() { return cate_name; }
        public void setCate_name(String cate_name) { this.cate_name = cate_name; }
        public List<ShopMainEntity.GoodsBean.GoodsInfoBean> getGoods_info() { return goods_info; }
        public void setGoods_info(List<ShopMainEntity.GoodsBean.GoodsInfoBean> goods_info) { this.goods_info = goods_info; }
        public int getSecond_category_id() { return second_category_id; }
        public void setSecond_category_id(int second_category_id) { this.second_category_id = second_category_id; }

        public static class BannerBean implements Serializable {
            private int adv_id;
            private String image;
            private int jump_type;
            public int getAdv_id() { return adv_id; }
            public void setAdv_id(int adv_id) { this.adv_id = adv_id; }
            public String getImage() { return image; }
            public void setImage(String image) { this.image = image; }
            public int getJump_type() { return jump_type; }
            public void setJump_type(int jump_type) { this.jump_type = jump_type; }
        }

        /**
         * Holds two image strings, goods_carousel_img and goods_list_img, for the same good, plus
         * a primitive id that reads 0 when unset.
         */
        public static class GoodsInfoBean implements Serializable {
            private String goods_carousel_img;
            private String goods_list_img;
            private String goods_name;
            private int id;
            public String getGoods_carousel_img() { return goods_carousel_img; }
            public void setGoods_carousel_img(String goods_carousel_img) { this.goods_carousel_img = goods_carousel_img; }
            public String getGoods_list_img() { return goods_list_img; }
            public void setGoods_list_img(String goods_list_img) { this.goods_list_img = goods_list_img; }
            public String getGoods_name() { return goods_name; }
            public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
        }
    }

    /**
     * Same three fields as GoodsCate2Bean, but a separate type, so code written for goods_cate_1
     * items can't take goods_cate_2 items without converting them.
     */
    public static class GoodsCate1Bean implements Serializable {
        private String cate_name;
        private String image;
        private int second_category_id;
        public String getCate_name() { return cate_name; }
        public void setCate_name(String cate_name) { this.cate_name = cate_name; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public int getSecond_category_id() { return second_category_id; }
        public void setSecond_category_id(int second_category_id) { this.second_category_id = second_category_id; }
    }

    /**
     * second_category_id reads 0 when unset, while cate_name and image stay null.
     */
    public static class GoodsCate2Bean implements Serializable {
        private String cate_name;
        private String image;
        private int second_category_id;
        public String getCate_name() { return cate_name; }
        public void setCate_name(String cate_name) { this.cate_name = cate_name; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public int getSecond_category_id() { return second_category_id; }
        public void setSecond_category_id(int second_category_id) { this.second_category_id = second_category_id; }
    }
}
