/*
 * Holds one circle's detail as filled by Gson from JSON, including name, counters, notice, theme
 * items, members, category, role, fees, review and mute flags. It can be passed between Android
 * components either as a Parcelable or by Java serialization. writeToParcel and the Parcel
 * constructor must write and read the same fields, with the same types, in the same order. Some
 * getters substitute defaults: an empty keyword string, an empty theme list, and 0 for the null
 * mute and patch-clock flags.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupDetailBean implements Serializable, Parcelable {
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
    private List<ThemeItem> theme;
    //成员
    private List<MemberEntity> member;
    private int set;//是否设置清零 0=否  1=是
    /**
     * Gson fills theme_type from the JSON key circle_type, so renaming this field leaves the wire
     * name unchanged. The existing comment gives 0 as private and 1 as public.
     */
    @SerializedName("circle_type")
    private int theme_type; // 0=私密 1=公开
    private int parent_category_id;//父分类ID
    private int child_category_id;//子分类ID
    private String childCateName;//子分类名称
    private String parentCateName;//父分类名称
    private boolean isJoin; //是否加入了该圈
    private int myRole;//我的角色   0= 群主,  1 =知荐师    2=知荐读者
    private boolean is_focus;// 是否关注该书
    private String join_fee;//加入费
    private String contract_fee;//续费
    private int is_recom;//是否推荐到热门
    private int is_examine;//是否加入审核(入群)
    private int is_examine_join_circle;//是否加入审核(入圈)
    private String examine_msg;//审核消息
    /**
     * The three status fields are boxed Integer rather than int so that a value missing from JSON
     * stays null. writeValue and readValue carry that null through a parcel.
     */
    private Integer is_patch_clock;//是补卡审核 0=否  1=是
    private Integer is_forbidden;//用户禁言状态
    private Integer all_is_forbidden;//全体禁言状态 0= 未禁言 1 =禁言
    /**
     * The JSON key circle_tag fills slogan, and circle_label below fills groupKeyword.
     */
    @SerializedName("circle_tag")
    private String slogan;//装书圈口号

    private boolean member_privacy;//群成员是否群内可见
    @SerializedName("circle_label")
    private String groupKeyword;//群搜索关键字

    public String getGroupKeyword() {
        // Returns "" for a null or empty keyword, so callers never get null. The stored field
        // itself is left as it was.
        return TextUtils.isEmpty(groupKeyword)?"":groupKeyword;
    }

    public void setGroupKeyword(String groupKeyword) {
        this.groupKeyword = groupKeyword;
    }

    /**
     * setIs_patch_clock and setIs_forbidden each have an Integer overload and an int overload.
     * Only the Integer one can store null, which the matching getter later turns into 0.
     */
    public void setIs_patch_clock(Integer is_patch_clock) {
        this.is_patch_clock = is_patch_clock;
    }

    public void setIs_forbidden(Integer is_forbidden) {
        this.is_forbidden = is_forbidden;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * This getter writes 0 back into the field when it is null, so it has a side effect. After the
     * first call, a later writeToParcel sends 0 instead of null.
     */
    public int getIs_forbidden() {
        if(is_forbidden==null){
            is_forbidden=0;
        }
        return is_forbidden;
    }

    public void setIs_forbidden(int is_forbidden) {
        this.is_forbidden = is_forbidden;
    }

    /**
     * Unlike the other two boxed flags, this getter returns the Integer untouched, so it can
     * return null. Unboxing that null into an int would throw NullPointerException.
     */
    public Integer getAll_is_forbidden() {
        return all_is_forbidden;
    }

    public void setAll_is_forbidden(Integer all_is_forbidden) {
        this.all_is_forbidden = all_is_forbidden;
    }

    /**
     * This getter works the same way as getIs_forbidden: a null field is replaced by 0, stored,
     * and then returned.
     */
    public int getIs_patch_clock() {
        if(is_patch_clock==null){
            is_patch_clock=0;
        }
        return is_patch_clock;
    }

    public void setIs_patch_clock(int is_patch_clock) {
        this.is_patch_clock = is_patch_clock;
    }

    public int getIs_examine() {
        return is_examine;
    }

    public void setIs_examine(int is_examine) {
        this.is_examine = is_examine;
    }

    public int getIs_examine_join_circle() {
        return is_examine_join_circle;
    }

    public void setIs_examine_join_circle(int is_examine_join_circle) {
        this.is_examine_join_circle = is_examine_join_circle;
    }

    public String getExamine_msg() {
        return examine_msg;
    }

    public void setExamine_msg(String examine_msg) {
        this.examine_msg = examine_msg;
    }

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

    public int getPv_num() {
        return pv_num;
    }

    public void setPv_num(int pv_num) {
        this.pv_num = pv_num;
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

    public String getJoin_fee() {
        return join_fee;
    }

    public void setJoin_fee(String join_fee) {
        this.join_fee = join_fee;
    }

    public String getContract_fee() {
        return contract_fee;
    }

    public void setContract_fee(String contract_fee) {
        this.contract_fee = contract_fee;
    }

    public int getIs_recom() {
        return is_recom;
    }

    public void setIs_recom(int is_recom) {
        this.is_recom = is_recom;
    }

    public List<ThemeItem> getTheme() {
        // A null or empty theme yields a new ArrayList on every call, and that list is not stored,
        // so items added to it never reach the bean. A non-empty theme returns the stored list
        // itself, so edits made through it do change the bean.
        if (CollectionUtils.isEmpty(theme)) {
            return new ArrayList<>();
        }
        return theme;
    }

    public boolean isMember_privacy() {
        return member_privacy;
    }

    public void setMember_privacy(boolean member_privacy) {
        this.member_privacy = member_privacy;
    }

    public void setTheme(List<ThemeItem> theme) {
        this.theme = theme;
    }

    /**
     * The no-argument constructor leaves every field at its Java default. It is the path used when
     * the bean is built without a Parcel.
     */
    public GroupDetailBean() {
    }

    /**
     * Parcel stores no field names, so each value here must be matched by a read of the same type,
     * at the same position, in the Parcel constructor. For example, is_examine_join_circle is
     * written before is_examine, and the constructor reads them in that same order. A new field
     * has to be added at the same point in both methods.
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
        // writeParcelable records the class name of the notice, and the constructor reads it back
        // with NoticeBean's class loader. A null notice is allowed.
        dest.writeParcelable(this.circle_notice, flags);
        // writeTypedList writes no per-item class names, so the reader has to supply
        // MemberEntity.CREATOR to rebuild the elements.
        dest.writeTypedList(this.member);
        dest.writeInt(this.set);
        dest.writeInt(this.theme_type);
        dest.writeInt(this.parent_category_id);
        dest.writeInt(this.child_category_id);
        dest.writeString(this.childCateName);
        dest.writeString(this.parentCateName);
        // Each boolean takes one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isJoin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.myRole);
        dest.writeByte(this.is_focus ? (byte) 1 : (byte) 0);
        dest.writeString(this.join_fee);
        dest.writeString(this.contract_fee);
        dest.writeInt(this.is_recom);
        // writeList tags each element with its type. ThemeItem is Serializable but not Parcelable,
        // so its items go through Java serialization. Because ThemeItem is an inner class, each
        // serialized item also carries its enclosing GroupDetailBean.
        dest.writeList(this.theme);
        dest.writeInt(this.is_examine_join_circle);
        dest.writeInt(this.is_examine);
        dest.writeString(this.examine_msg);
        // writeValue is used instead of writeInt so that a null Integer stays null rather than
        // becoming 0.
        dest.writeValue(this.is_patch_clock);
        dest.writeValue(this.is_forbidden);
        dest.writeValue(this.all_is_forbidden);
        dest.writeString(this.slogan);
        dest.writeByte(this.member_privacy ? (byte) 1 : (byte) 0);
        dest.writeString(this.groupKeyword);
    }

    protected GroupDetailBean(Parcel in) {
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
        this.join_fee = in.readString();
        this.contract_fee = in.readString();
        this.is_recom = in.readInt();
        // readList appends into an existing list, so theme has to be allocated before the call.
        this.theme = new ArrayList<ThemeItem>();
        in.readList(this.theme, ThemeItem.class.getClassLoader());
        this.is_examine_join_circle = in.readInt();
        this.is_examine = in.readInt();
        this.examine_msg = in.readString();
        // readValue returns Object, hence the cast. A null that was written comes back as null,
        // not 0.
        this.is_patch_clock = (Integer) in.readValue(Integer.class.getClassLoader());
        this.is_forbidden = (Integer) in.readValue(Integer.class.getClassLoader());
        this.all_is_forbidden = (Integer) in.readValue(Integer.class.getClassLoader());
        this.slogan = in.readString();
        // member_privacy and groupKeyword are the last two values written, so they must also be
        // the last two read.
        this.member_privacy = in.readByte()!=0;
        this.groupKeyword = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild the bean from a Parcel through the protected constructor.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<GroupDetailBean> CREATOR = new Creator<GroupDetailBean>() {
        @Override
        public GroupDetailBean createFromParcel(Parcel source) {
            return new GroupDetailBean(source);
        }

        @Override
        public GroupDetailBean[] newArray(int size) {
            return new GroupDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * ThemeItem is a non-static inner class that is Serializable but not Parcelable. Because it is
     * inner, serializing one also serializes its enclosing bean. Its own theme_type and id are
     * independent of the outer fields with the same names.
     */
    public class ThemeItem implements Serializable {

        private int section;
        private int id;
        private String title;
        private String master_img;
        private int customs;
        private int theme_type;
        private long create_at;
        private int count_num;
        private int type;

        public int getSection() {
            return section;
        }

        public void setSection(int section) {
            this.section = section;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMaster_img() {
            return master_img;
        }

        public void setMaster_img(String master_img) {
            this.master_img = master_img;
        }

        public int getCustoms() {
            return customs;
        }

        public void setCustoms(int customs) {
            this.customs = customs;
        }

        public int getTheme_type() {
            return theme_type;
        }

        public void setTheme_type(int theme_type) {
            this.theme_type = theme_type;
        }

        public long getCreate_at() {
            return create_at;
        }

        public void setCreate_at(long create_at) {
            this.create_at = create_at;
        }

        public int getCount_num() {
            return count_num;
        }

        public void setCount_num(int count_num) {
            this.count_num = count_num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
