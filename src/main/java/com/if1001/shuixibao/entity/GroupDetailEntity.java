/*
 * Holds a circle's detail in an older shape than GroupDetailBean, with separate leaders and
 * publishers lists of ThemeItem instead of a single theme list. Gson fills it from JSON using
 * field names as keys, and Parcelable support copies the fields through a Parcel. writeToParcel
 * and the Parcel constructor must keep the same field order and types.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class GroupDetailEntity implements Serializable, Parcelable {
    /**
     * Only id and circle_name carry SerializedName, and both match their field names. Every other
     * field, including theme_type, is read from a JSON key equal to its own name, which differs
     * from GroupDetailBean, where circle_type feeds theme_type.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("circle_name")
    private String circle_name;//装书圈名称
    private String circle_cover;//装书圈封面
    private int partake_num;//已参与人数
    private int clock_num;//打卡数
    private int pv_num;//浏览量
    private String circle_desc;//简介
    private NoticeBean circle_notice;
    /**
     * ThemeItem here is the package-level class, not GroupDetailBean's inner one. It is read
     * through ThemeItem.CREATOR and written with writeTypedList, so that class has to be
     * Parcelable.
     */
    private List<ThemeItem> leaders;//群主动志
    private List<ThemeItem> publishers;//知荐师动志
    //成员
    private List<MemberEntity> member;
    private int set;//是否设置清零 0=否  1=是
    private int theme_type; // 0=私密 1=公开
    private int parent_category_id;//父分类ID
    private int child_category_id;//子分类ID
    private String childCateName;//子分类名称
    private String parentCateName;//父分类名称
    private boolean isJoin; //是否加入了该圈
    private int myRole;//我的角色   0= 群主,  1 =知荐师    2=知荐读者
    private boolean is_focus;// 是否关注该书

    public List<ThemeItem> getLeaders() {
        return leaders;
    }

    public void setLeaders(List<ThemeItem> leaders) {
        this.leaders = leaders;
    }

    public List<ThemeItem> getPublishers() {
        return publishers;
    }

    public void setPublishers(List<ThemeItem> publishers) {
        this.publishers = publishers;
    }

    public int getPv_num() {
        return pv_num;
    }

    public void setPv_num(int pv_num) {
        this.pv_num = pv_num;
    }

    private String join_fee;//加入费
    private String contract_fee;//续费
    private int is_recom;//是否推荐到热门

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getPartake_num() {
        return partake_num;
    }

    public void setPartake_num(int partake_num) {
        this.partake_num = partake_num;
    }

    public int getClock_num() {
        return clock_num;
    }

    public void setClock_num(int clock_num) {
        this.clock_num = clock_num;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public NoticeBean getCircle_notice() {
        return circle_notice;
    }

    public void setCircle_notice(NoticeBean circle_notice) {
        this.circle_notice = circle_notice;
    }

    public List<MemberEntity> getMember() {
        return member;
    }

    public void setMember(List<MemberEntity> member) {
        this.member = member;
    }

    public int getSet() {
        return set;
    }

    public void setSet(int set) {
        this.set = set;
    }

    public int getTheme_type() {
        return theme_type;
    }

    public void setTheme_type(int theme_type) {
        this.theme_type = theme_type;
    }

    public int getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(int parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public int getChild_category_id() {
        return child_category_id;
    }

    public void setChild_category_id(int child_category_id) {
        this.child_category_id = child_category_id;
    }

    public String getChildCateName() {
        return childCateName;
    }

    public void setChildCateName(String childCateName) {
        this.childCateName = childCateName;
    }

    public String getParentCateName() {
        return parentCateName;
    }

    public void setParentCateName(String parentCateName) {
        this.parentCateName = parentCateName;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public int getMyRole() {
        return myRole;
    }

    public void setMyRole(int myRole) {
        this.myRole = myRole;
    }

    public boolean isIs_focus() {
        return is_focus;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public GroupDetailEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The first eighteen values follow the same order as in GroupDetailBean, and leaders and
     * publishers come last. The Parcel constructor must read in exactly this order, or every value
     * after the first mismatch is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.circle_name);
        dest.writeString(this.circle_cover);
        dest.writeInt(this.partake_num);
        dest.writeInt(this.clock_num);
        dest.writeInt(this.pv_num);
        dest.writeString(this.circle_desc);
        dest.writeParcelable(this.circle_notice, flags);
        dest.writeTypedList(this.member);
        dest.writeInt(this.set);
        dest.writeInt(this.theme_type);
        dest.writeInt(this.parent_category_id);
        dest.writeInt(this.child_category_id);
        dest.writeString(this.childCateName);
        dest.writeString(this.parentCateName);
        dest.writeByte(this.isJoin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.myRole);
        dest.writeByte(this.is_focus ? (byte) 1 : (byte) 0);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null. Callers of getLeaders and getPublishers may therefore still receive null after
        // unparceling.
        dest.writeTypedList(this.leaders);
        dest.writeTypedList(this.publishers);
    }

    /**
     * The constructor mirrors writeToParcel line for line. Booleans are decoded as nonzero bytes,
     * and the typed lists are rebuilt with the element types' CREATOR objects.
     */
    protected GroupDetailEntity(Parcel in) {
        this.id = in.readInt();
        this.circle_name = in.readString();
        this.circle_cover = in.readString();
        this.partake_num = in.readInt();
        this.clock_num = in.readInt();
        this.pv_num = in.readInt();
        this.circle_desc = in.readString();
        this.circle_notice = in.readParcelable(NoticeBean.class.getClassLoader());
        this.member = in.createTypedArrayList(MemberEntity.CREATOR);
        this.set = in.readInt();
        this.theme_type = in.readInt();
        this.parent_category_id = in.readInt();
        this.child_category_id = in.readInt();
        this.childCateName = in.readString();
        this.parentCateName = in.readString();
        this.isJoin = in.readByte() != 0;
        this.myRole = in.readInt();
        this.is_focus = in.readByte() != 0;
        this.leaders = in.createTypedArrayList(ThemeItem.CREATOR);
        this.publishers = in.createTypedArrayList(ThemeItem.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild an entity from a parcel, and newArray to allocate
     * arrays of it.
     */
    public static final Creator<GroupDetailEntity> CREATOR = new Creator<GroupDetailEntity>() {
        @Override
        public GroupDetailEntity createFromParcel(Parcel source) {
            return new GroupDetailEntity(source);
        }

        @Override
        public GroupDetailEntity[] newArray(int size) {
            return new GroupDetailEntity[size];
        }
    };
}
