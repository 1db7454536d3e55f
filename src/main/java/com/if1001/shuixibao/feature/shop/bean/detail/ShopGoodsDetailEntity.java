/*
 * Models the full detail of one goods item: names, descriptions, an image string, category ids,
 * counts, prices, a template name and a collected flag, plus nested lists of related circles and
 * questions. The outer class and ProblemsBean use Java serialization only. GoodsCircleBean
 * supports both Serializable and Parcelable, so a circle can also be handed on through an Android
 * Parcel apart from its parent. Serializing the outer object walks into both nested lists, so
 * their elements and list implementations must stay serializable.
 */
package com.if1001.shuixibao.feature.shop.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * changing fields changes that value, and bytes written before the change then fail to
 * deserialize.
 */
public class ShopGoodsDetailEntity implements Serializable {

    private int id;
    private String goods_name;
    private String goods_desc;
    /**
     * A single String, not a list; this class does no splitting of it into separate images.
     */
    private String goods_carousel_img;
    private int goods_type;
    private int goods_second_category_id;
    private String goods_details;
    /**
     * Stored on its own and not derived from the problems list, so nothing here keeps it equal to
     * problems.size().
     */
    private int problems_count;
    private int month_sales_count;
    /**
     * An int, unlike price and old_price, so it holds whole units only.
     */
    private int goods_integral_price;
    private String template_name;
    /**
     * Defaults to false; the accessors are isIsCollect and setIsCollect, and bean tools that map
     * properties by accessor name see them as written.
     */
    private boolean isCollect;
    /**
     * price and old_price are Strings, so comparing them as text goes wrong: "9.9" sorts after
     * "12.50". Parse both before any numeric comparison.
     */
    private String price;
    private String old_price;
    private int goods_circle_first__category_id;
    /**
     * Both lists stay null, not empty, until their setters run.
     */
    private List<GoodsCircleBean> goods_circle;
    private List<ProblemsBean> problems;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getGoods_carousel_img() {
        return goods_carousel_img;
    }

    public void setGoods_carousel_img(String goods_carousel_img) {
        this.goods_carousel_img = goods_carousel_img;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getGoods_second_category_id() {
        return goods_second_category_id;
    }

    public void setGoods_second_category_id(int goods_second_category_id) {
        this.goods_second_category_id = goods_second_category_id;
    }

    public String getGoods_details() {
        return goods_details;
    }

    public void setGoods_details(String goods_details) {
        this.goods_details = goods_details;
    }

    public int getProblems_count() {
        return problems_count;
    }

    public void setProblems_count(int problems_count) {
        this.problems_count = problems_count;
    }

    public int getMonth_sales_count() {
        return month_sales_count;
    }

    public void setMonth_sales_count(int month_sales_count) {
        this.month_sales_count = month_sales_count;
    }

    public int getGoods_integral_price() {
        return goods_integral_price;
    }

    public void setGoods_integral_price(int goods_integral_price) {
        this.goods_integral_price = goods_integral_price;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public int getGoods_circle_first__category_id() {
        return goods_circle_first__category_id;
    }

    public void setGoods_circle_first__category_id(int goods_circle_first__category_id) {
        this.goods_circle_first__category_id = goods_circle_first__category_id;
    }

    public List<GoodsCircleBean> getGoods_circle() {
        return goods_circle;
    }

    public void setGoods_circle(List<GoodsCircleBean> goods_circle) {
        this.goods_circle = goods_circle;
    }

    public List<ProblemsBean> getProblems() {
        return problems;
    }

    public void setProblems(List<ProblemsBean> problems) {
        this.problems = problems;
    }

    /**
     * Java serialization covers this class when the outer entity is serialized, while the
     * Parcelable path lets a single circle go into a Bundle alone. The two paths are independent:
     * a new field is picked up by Serializable automatically, but it reaches a Parcel only after
     * writeToParcel and the Parcel constructor are both updated.
     */
    public static class GoodsCircleBean implements Serializable,Parcelable {

        private int goods_id;
        private int cid;
        private String parentName;
        private String circle_name;
        private String circle_cover;
        private String circle_desc;
        private int pv_num;
        private int clock_num;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public void setCircle_name(String circle_name) {
            this.circle_name = circle_name;
        }

        public String getCircle_cover() {
            return circle_cover;
        }

        public void setCircle_cover(String circle_cover) {
            this.circle_cover = circle_cover;
        }

        public String getCircle_desc() {
            return circle_desc;
        }

        public void setCircle_desc(String circle_desc) {
            this.circle_desc = circle_desc;
        }


        public int getPv_num() {
            return pv_num;
        }

        public void setPv_num(int pv_num) {
            this.pv_num = pv_num;
        }

        public int getClock_num() {
            return clock_num;
        }

        public void setClock_num(int clock_num) {
            this.clock_num = clock_num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The layout is two ints, four strings, then two ints. Reordering the strings here but
            // not in the constructor would, for example, put the circle_name text into parentName.
            dest.writeInt(this.goods_id);
            dest.writeInt(this.cid);
            dest.writeString(this.parentName);
            dest.writeString(this.circle_name);
            dest.writeString(this.circle_cover);
            dest.writeString(this.circle_desc);
            dest.writeInt(this.pv_num);
            dest.writeInt(this.clock_num);
        }

        /**
         * Deserialization does not run this constructor, because Java invokes the no-arg
         * constructor of the first non-serializable superclass, here Object.
         */
        public GoodsCircleBean() {
        }

        protected GoodsCircleBean(Parcel in) {
            this.goods_id = in.readInt();
            this.cid = in.readInt();
            this.parentName = in.readString();
            this.circle_name = in.readString();
            this.circle_cover = in.readString();
            this.circle_desc = in.readString();
            this.pv_num = in.readInt();
            this.clock_num = in.readInt();
        }

        /**
         * Must stay public static final and named CREATOR for Parcel to find it.
         */
        public static final Parcelable.Creator<GoodsCircleBean> CREATOR = new Parcelable.Creator<GoodsCircleBean>() {
            @Override
            public GoodsCircleBean createFromParcel(Parcel source) {
                return new GoodsCircleBean(source);
            }

            @Override
            public GoodsCircleBean[] newArray(int size) {
                return new GoodsCircleBean[size];
            }
        };
    }

    /**
     * Has no Parcel layout, so it moves only through Java serialization, either alone or inside
     * the outer entity's problems list.
     */
    public static class ProblemsBean implements Serializable {

        private int id;
        private int goods_id;
        private String question;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
