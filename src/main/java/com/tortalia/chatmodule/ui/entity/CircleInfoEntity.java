/*
 * Plain data holder for one circle's profile: ids, category ids and names, text, cover, tag,
 * counters, fees, review fields, the caller's role, join and clock flags, and a list of nested
 * ThemeBean entries. It does not extend RealmObject, and every method only reads or writes a
 * field. Two fields are typed Object, and two booleans each have two accessor pairs over the same
 * field, so pick types and accessor names with care.
 */
package com.tortalia.chatmodule.ui.entity;

import java.util.List;

public class CircleInfoEntity {

    private int id;
    /**
     * Held as a String while id is an int; the two are separate values and nothing here links
     * them.
     */
    private String circle_no;
    private int uid;
    private int parent_category_id;
    private int child_category_id;
    private String circle_name;
    /**
     * Typed Object, so any value fits; callers must check the runtime type with instanceof before
     * casting, for example to String.
     */
    private Object circle_desc;
    private String circle_cover;
    private String circle_tag;
    /**
     * Counters are ints with no lower bound enforced, so negative values are kept as given.
     */
    private int partake_num;
    private int pv_num;
    private int clock_num;
    /**
     * Fees are Strings, so they must be parsed before arithmetic, for example "9.90" via new
     * BigDecimal("9.90"); a null or non-numeric value makes that parse throw.
     */
    private String join_fee;
    private String contract_fee;
    /**
     * An int, so the largest value it can hold is 2147483647; ThemeBean.create_at is an int too.
     */
    private int create_at;
    /**
     * Int rather than boolean, so any number can be stored; is_examine_join_circle and is_examine
     * follow the same pattern.
     */
    private int is_recom;
    private int circle_type;
    private String parentCateName;
    private String childCateName;
    /**
     * Typed Object like circle_desc, so the same instanceof check applies before use.
     */
    private Object circle_notice;
    private int is_examine_join_circle;
    private int set;
    /**
     * Both flags have two accessor pairs over one field: setIsJoin(true) followed by isJoin()
     * returns true, and setClock(false) followed by isIsClock() returns false.
     */
    private boolean isJoin, isClock;
    private int is_examine;
    private String examine_msg;
    private int myRole;
    /**
     * Null until setTheme runs; getTheme returns this same list object, so an add or remove by a
     * caller shows up here too.
     */
    private List<ThemeBean> theme;
    private boolean member_privacy;//成员隐私设置

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCircle_no() {
        return circle_no;
    }

    public void setCircle_no(String circle_no) {
        this.circle_no = circle_no;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public Object getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(Object circle_desc) {
        this.circle_desc = circle_desc;
    }

    public String getCircle_cover() {
        return circle_cover;
    }

    public void setCircle_cover(String circle_cover) {
        this.circle_cover = circle_cover;
    }

    public String getCircle_tag() {
        return circle_tag;
    }

    public void setCircle_tag(String circle_tag) {
        this.circle_tag = circle_tag;
    }

    public int getPartake_num() {
        return partake_num;
    }

    public void setPartake_num(int partake_num) {
        this.partake_num = partake_num;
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

    public int getCreate_at() {
        return create_at;
    }

    public void setCreate_at(int create_at) {
        this.create_at = create_at;
    }

    public int getIs_recom() {
        return is_recom;
    }

    public void setIs_recom(int is_recom) {
        this.is_recom = is_recom;
    }

    public int getCircle_type() {
        return circle_type;
    }

    public void setCircle_type(int circle_type) {
        this.circle_type = circle_type;
    }

    public String getParentCateName() {
        return parentCateName;
    }

    public void setParentCateName(String parentCateName) {
        this.parentCateName = parentCateName;
    }

    public String getChildCateName() {
        return childCateName;
    }

    public void setChildCateName(String childCateName) {
        this.childCateName = childCateName;
    }

    public Object getCircle_notice() {
        return circle_notice;
    }

    public void setCircle_notice(Object circle_notice) {
        this.circle_notice = circle_notice;
    }

    public int getIs_examine_join_circle() {
        return is_examine_join_circle;
    }

    public void setIs_examine_join_circle(int is_examine_join_circle) {
        this.is_examine_join_circle = is_examine_join_circle;
    }

    public int getSet() {
        return set;
    }

    public void setSet(int set) {
        this.set = set;
    }

    /**
     * Reads the same field as isJoin().
     */
    public boolean isIsJoin() {
        return isJoin;
    }

    /**
     * Writes the same field as setJoin, so whichever is called last wins.
     */
    public void setIsJoin(boolean join) {
        isJoin = join;
    }

    public int getIs_examine() {
        return is_examine;
    }

    public void setIs_examine(int is_examine) {
        this.is_examine = is_examine;
    }

    public String getExamine_msg() {
        return examine_msg;
    }

    public void setExamine_msg(String examine_msg) {
        this.examine_msg = examine_msg;
    }

    public int getMyRole() {
        return myRole;
    }

    public void setMyRole(int myRole) {
        this.myRole = myRole;
    }

    /**
     * Reads the same field as isClock().
     */
    public boolean isIsClock() {
        return isClock;
    }

    /**
     * Writes the same field as setClock; the last call wins.
     */
    public void setIsClock(boolean clock) {
        isClock = clock;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<ThemeBean> getTheme() {
        return theme;
    }

    public void setTheme(List<ThemeBean> theme) {
        this.theme = theme;
    }

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public boolean isClock() {
        return isClock;
    }

    public void setClock(boolean clock) {
        isClock = clock;
    }

    public boolean isMember_privacy() {
        return member_privacy;
    }

    public void setMember_privacy(boolean member_privacy) {
        this.member_privacy = member_privacy;
    }

    /**
     * Static nested class, so instances are built without a CircleInfoEntity, for example new
     * CircleInfoEntity.ThemeBean(), and then added to the theme list.
     */
    public static class ThemeBean {
        private int id;//话题id
        private String title;//话题标题
        private String master_img;//话题主图
        private int create_at;//话题创建时间
        private int count_num;//话题评论数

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

        public int getCreate_at() {
            return create_at;
        }

        public void setCreate_at(int create_at) {
            this.create_at = create_at;
        }

        public int getCount_num() {
            return count_num;
        }

        public void setCount_num(int count_num) {
            this.count_num = count_num;
        }
    }
}
