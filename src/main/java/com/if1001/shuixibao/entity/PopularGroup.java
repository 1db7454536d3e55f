/*
 * Holds one circle entry from a popular-circles response as Gson fills it: counts, names, cover
 * URL, a like flag, a manager list and a RecordEntity content. Identity rests on id alone, since
 * equals and hashCode both ignore every other field, so two entries with the same id match in sets
 * and list lookups even when their counts differ. Two tag strings are kept, and getSlogan chooses
 * between them.
 */
package com.if1001.shuixibao.entity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 热门圈子列表
 */

public class PopularGroup implements Serializable {
    /**
     * The only field used by equals and hashCode; changing it on an object already stored in a
     * HashSet or HashMap leaves it filed under its old hash.
     */
    private int id;//id
    /**
     * Filled from the JSON key circle_label; it serves as the fallback that getSlogan returns when
     * slogan is null or empty.
     */
    @SerializedName("circle_label")
    private String hotSlogan;//圈子标签

    /**
     * Filled from the JSON key circle_tag and preferred by getSlogan whenever it holds text.
     */
    @SerializedName("circle_tag")
    private String slogan;//圈子标签

    private int partake_num;//参与数
    private int clock_num;//打卡数
    private int count_zan;//点赞数
    private int count_comment;//评论数
    private String category_name;//圈子分类名称
    private String circle_name;//圈子名称
    private String circle_cover;//封面图
    private boolean is_zan;

    private List<Manager> Administrators;
    private RecordEntity content;

    /**
     * Requires the exact same class, so a subclass instance never equals a PopularGroup even with
     * an equal id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PopularGroup that = (PopularGroup) o;
        return id == that.id;
    }

    /**
     * java.util.Objects exists from API 19, and the annotation tells lint to accept the call; the
     * result depends only on id, matching equals.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public String getHotSlogan() {
        return hotSlogan;
    }

    public void setHotSlogan(String hotSlogan) {
        this.hotSlogan = hotSlogan;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads and writes category_name, the same field as getCategory_name and setCategory_name, so
     * either pair sees the other's changes.
     */
    public String getParent_category_name() {
        return category_name;
    }

    public void setParent_category_name(String parent_category_name) {
        this.category_name = parent_category_name;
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

    public List<Manager> getAdministrators() {
        return Administrators;
    }

    public void setAdministrators(List<Manager> administrators) {
        Administrators = administrators;
    }

    public RecordEntity getContent() {
        return content;
    }

    public void setContent(RecordEntity content) {
        this.content = content;
    }

    public int getCount_zan() {
        return count_zan;
    }

    public void setCount_zan(int count_zan) {
        this.count_zan = count_zan;
    }

    public int getCount_comment() {
        return count_comment;
    }

    public void setCount_comment(int count_comment) {
        this.count_comment = count_comment;
    }

    public boolean isIs_zan() {
        return is_zan;
    }

    public void setIs_zan(boolean is_zan) {
        this.is_zan = is_zan;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * Returns slogan unless TextUtils.isEmpty finds it null or "", then hotSlogan; for example
     * slogan "" with hotSlogan "hot" gives "hot", and both null gives null.
     */
    public String getSlogan() {
        if (TextUtils.isEmpty(slogan)) {
            return hotSlogan;
        }
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * Inner (non-static) class carrying one manager's head image URL, so each instance belongs to
     * an enclosing PopularGroup.
     */
    public class Manager implements Serializable {
        private String headimg;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        protected Manager(Parcel in) {
            headimg = in.readString();
        }
    }
}
