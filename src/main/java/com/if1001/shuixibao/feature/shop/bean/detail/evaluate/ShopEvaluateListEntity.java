/*
 * Models one page of reviews together with a praise string. The outer object wraps EvaluateBean,
 * which carries the paging counters and a data list, and each DataBean is one review with its
 * author, text, images, circle entries and a liked flag. A caller loading further pages can
 * compare current_page with last_page to decide when to stop.
 */
package com.if1001.shuixibao.feature.shop.bean.detail.evaluate;

import java.io.Serializable;
import java.util.List;

public class ShopEvaluateListEntity implements Serializable {
    private com.if1001.shuixibao.feature.shop.bean.detail.evaluate.ShopEvaluateListEntity.EvaluateBean evaluate;
    /**
     * praise is a String, so any numeric use needs parsing, and that parsing fails on text that
     * isn't a number.
     */
    private String praise;
    public com.if1001.shuixibao.feature.shop.bean.detail.evaluate.ShopEvaluateListEntity.EvaluateBean getEvaluate() { return evaluate; }
    public void setEvaluate(com.if1001.shuixibao.feature.shop.bean.detail.evaluate.ShopEvaluateListEntity.EvaluateBean evaluate) { this.evaluate = evaluate; }
    public String getPraise() { return praise; }
    public void setPraise(String praise) { this.praise = praise; }

    public static class EvaluateBean implements Serializable {
        /**
         * With current_page 2 and last_page 3 one more page remains, and equal values mean none
         * do; both read 0 when unset, which also compares as equal.
         */
        private int current_page;
        private List<ShopEvaluateListEntity.EvaluateBean.DataBean> data;
        private int last_page;
        public int getCurrent_page() { return current_page; }
        public void setCurrent_page(int current_page) { this.current_page = current_page; }
        public List<ShopEvaluateListEntity.EvaluateBean.DataBean> getData() { return data; }
        public void setData(List<ShopEvaluateListEntity.EvaluateBean.DataBean> data) { this.data = data; }
        public int getLast_page() { return last_page; }
        public void setLast_page(int last_page) { this.last_page = last_page; }

        public static class DataBean implements Serializable {
            private String content;
            /**
             * create_at is a boxed Long and may be null, so unboxing it into a long throws
             * NullPointerException.
             */
            private Long create_at;
            private String headimg;
            /**
             * images is one string rather than a list, so splitting it into several images happens
             * outside this class.
             */
            private String images;
            private List<ShopEvaluateListEntity.EvaluateBean.DataBean.MyCircleBean> myCircle;
            private String nickname;
            /**
             * zan is a primitive boolean, so it reads false when never set; its getter is isZan,
             * not getZan.
             */
            private boolean zan;
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public Long getCreate_at() { return create_at; }
            public void setCreate_at(Long create_at) { this.create_at = create_at; }
            public String getHeadimg() { return headimg; }
            public void setHeadimg(String headimg) { this.headimg = headimg; }
            public String getImages() { return images; }
            public void setImages(String images) { this.images = images; }
            public List<ShopEvaluateListEntity.EvaluateBean.DataBean.MyCircleBean> getMyCircle() { return myCircle; }
            public void setMyCircle(List<ShopEvaluateListEntity.EvaluateBean.DataBean.MyCircleBean> myCircle) { this.myCircle = myCircle; }
            public String getNickname() { return nickname; }
            public void setNickname(String nickname) { this.nickname = nickname; }
            public boolean isZan() { return zan; }
            public void setZan(boolean zan) { this.zan = zan; }

            /**
             * Keeps only the circle name for each entry.
             */
            public static class MyCircleBean implements Serializable {
                private String circle_name;
                public String getCircle_name() { return circle_name; }
                public void setCircle_name(String circle_name) { this.circle_name = circle_name; }
            }
        }
    }
}
