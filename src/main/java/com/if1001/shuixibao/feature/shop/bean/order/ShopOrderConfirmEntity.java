/*
 * Carries an order-confirmation payload: order-wide freight, total and item count, one receiver's
 * id, address, name and phone, and a list of per-item lines held in the nested GoodsInfoListBean.
 * Both classes are plain getter/setter holders that can be passed between Android components
 * through a Parcel. Each class's writeToParcel and its Parcel constructor handle the same fields
 * in the same order. The outer class hands the item list to the nested class's CREATOR, so the two
 * layouts must be changed together. The nested class also keeps client-side selection state that
 * travels with it through the Parcel.
 */
package com.if1001.shuixibao.feature.shop.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopOrderConfirmEntity implements Parcelable {

    /**
     * Order-level amounts are kept as strings, so any arithmetic on them needs parsing first;
     * all_num is the only int among the order-level fields.
     */
    private String all_freight;
    private String total_toll;
    private int all_num;
    private String receiver_id;
    private String receiving_address;
    private String receiver_name;
    private String receiver_phone;
    /**
     * May be null when never set; the typed-list Parcel calls below carry a null list back as null
     * rather than as an empty list.
     */
    private List<GoodsInfoListBean> goods_info_list;

    public String getAll_freight() {
        return all_freight;
    }

    public void setAll_freight(String all_freight) {
        this.all_freight = all_freight;
    }

    public String getTotal_toll() {
        return total_toll;
    }

    public void setTotal_toll(String total_toll) {
        this.total_toll = total_toll;
    }

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public String getReceiving_address() {
        return receiving_address;
    }

    public void setReceiving_address(String receiving_address) {
        this.receiving_address = receiving_address;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public List<GoodsInfoListBean> getGoods_info_list() {
        return goods_info_list;
    }

    public void setGoods_info_list(List<GoodsInfoListBean> goods_info_list) {
        this.goods_info_list = goods_info_list;
    }

    /**
     * Leaves every field at its Java default, so getGoods_info_list returns null until a list is
     * set.
     */
    public ShopOrderConfirmEntity() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the Parcel layout: the Parcel constructor must read exactly this
     * sequence of types, or every later value is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.all_freight);
        dest.writeString(this.total_toll);
        dest.writeInt(this.all_num);
        dest.writeString(this.receiver_id);
        dest.writeString(this.receiving_address);
        dest.writeString(this.receiver_name);
        dest.writeString(this.receiver_phone);
        // Writes the list size, then each element through GoodsInfoListBean.writeToParcel.
        dest.writeTypedList(this.goods_info_list);
    }

    /**
     * Reads in the same order as writeToParcel; it is protected, so other classes normally go
     * through CREATOR.
     */
    protected ShopOrderConfirmEntity(Parcel in) {
        this.all_freight = in.readString();
        this.total_toll = in.readString();
        this.all_num = in.readInt();
        this.receiver_id = in.readString();
        this.receiving_address = in.readString();
        this.receiver_name = in.readString();
        this.receiver_phone = in.readString();
        // Rebuilds the items with the nested class's CREATOR into a new list, or null if a null
        // list was written.
        this.goods_info_list = in.createTypedArrayList(GoodsInfoListBean.CREATOR);
    }

    /**
     * Android finds this public static field by name to recreate the object from a Parcel;
     * newArray only allocates an array of null slots.
     */
    public static final Parcelable.Creator<ShopOrderConfirmEntity> CREATOR = new Parcelable.Creator<ShopOrderConfirmEntity>() {
        @Override
        public ShopOrderConfirmEntity createFromParcel(Parcel source) {
            return new ShopOrderConfirmEntity(source);
        }

        @Override
        public ShopOrderConfirmEntity[] newArray(int size) {
            return new ShopOrderConfirmEntity[size];
        }
    };


    /**
     * One item line of the order: product and spec ids, name, image, quantity, pricing values and
     * per-line extras, plus UI selection flags.
     */
    public static class GoodsInfoListBean implements Parcelable {

        private int goods_id;
        private int spec_id;
        private String spec_info;
        private String goods_name;
        private String goods_list_img;
        private int num;
        private int goods_type;
        /**
         * price, discount and integral_price are doubles, while freight is an int and
         * goods_pcsaleprice and management_expense are strings; each type must match its write and
         * read calls below.
         */
        private double price;
        private double discount;
        private double integral_price;
        private int freight;
        private int car_id;
        private String goods_pcsaleprice;
        private String management_expense;
        private String nickname;
        private String headimg;
        private int id;
        //选中状态
        private boolean isSelect=true;
        /**
         * isSelect and isShopSelect start as true and isFirst as 2 only for objects made with the
         * no-arg constructor; the Parcel constructor replaces all three with the written values.
         */
        private boolean isShopSelect=true;
        private int isFirst=2;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isShopSelect() {
            return isShopSelect;
        }

        public void setShopSelect(boolean shopSelect) {
            isShopSelect = shopSelect;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        /**
         * Leaves the other fields at their Java defaults, for example num 0 and every string null.
         */
        public GoodsInfoListBean() {
        }

        /**
         * Must mirror writeToParcel field by field; num, for example, is the sixth value and the
         * first int after three strings, so a new field must go in at the same position on both
         * sides.
         */
        protected GoodsInfoListBean(Parcel in) {
            this.goods_id = in.readInt();
            this.spec_id = in.readInt();
            this.spec_info = in.readString();
            this.goods_name = in.readString();
            this.goods_list_img = in.readString();
            this.num = in.readInt();
            this.goods_type = in.readInt();
            this.price = in.readDouble();
            this.discount = in.readDouble();
            this.integral_price = in.readDouble();
            this.freight = in.readInt();
            this.car_id = in.readInt();
            this.goods_pcsaleprice = in.readString();
            this.management_expense = in.readString();
            this.nickname = in.readString();
            this.headimg = in.readString();
            this.id = in.readInt();
            // Each flag travels as a byte; any nonzero byte reads back as true, so the 1 written
            // for true restores true and the 0 restores false.
            this.isSelect=in.readByte()!=0;
            this.isShopSelect=in.readByte()!=0;
            this.isFirst=in.readInt();
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec_info() {
            return spec_info;
        }

        public void setSpec_info(String spec_info) {
            this.spec_info = spec_info;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_list_img() {
            return goods_list_img;
        }

        public void setGoods_list_img(String goods_list_img) {
            this.goods_list_img = goods_list_img;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getIntegral_price() {
            return integral_price;
        }

        public void setIntegral_price(double integral_price) {
            this.integral_price = integral_price;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        public int getCar_id() {
            return car_id;
        }

        public void setCar_id(int car_id) {
            this.car_id = car_id;
        }

        public String getGoods_pcsaleprice() {
            return goods_pcsaleprice;
        }

        public void setGoods_pcsaleprice(String goods_pcsaleprice) {
            this.goods_pcsaleprice = goods_pcsaleprice;
        }

        public String getManagement_expense() {
            return management_expense;
        }

        public void setManagement_expense(String management_expense) {
            this.management_expense = management_expense;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Writes the same 20 values in the order the Parcel constructor reads them, ending with
         * the two selection flags and isFirst.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.goods_id);
            dest.writeInt(this.spec_id);
            dest.writeString(this.spec_info);
            dest.writeString(this.goods_name);
            dest.writeString(this.goods_list_img);
            dest.writeInt(this.num);
            dest.writeInt(this.goods_type);
            dest.writeDouble(this.price);
            dest.writeDouble(this.discount);
            dest.writeDouble(this.integral_price);
            dest.writeInt(this.freight);
            dest.writeInt(this.car_id);
            dest.writeString(this.goods_pcsaleprice);
            dest.writeString(this.management_expense);
            dest.writeString(this.nickname);
            dest.writeString(this.headimg);
            dest.writeInt(this.id);
            // These two values must stay single bytes at this position, because the reader calls
            // readByte twice here before readInt for isFirst.
            dest.writeByte(this.isSelect?(byte)1:(byte)0);
            dest.writeByte(this.isShopSelect?(byte)1:(byte)0);
            dest.writeInt(this.isFirst);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each item.
         */
        public static final Parcelable.Creator<GoodsInfoListBean> CREATOR = new Parcelable.Creator<GoodsInfoListBean>() {
            @Override
            public GoodsInfoListBean createFromParcel(Parcel source) {
                return new GoodsInfoListBean(source);
            }

            @Override
            public GoodsInfoListBean[] newArray(int size) {
                return new GoodsInfoListBean[size];
            }
        };
    }
}
