/*
 * Holds one circle's record: several descriptive text fields plus two lists, one of PunchDate
 * entries and one of PunchPoint timestamps. The getters for tag, clock_days, circle_name,
 * circle_cover and category_name turn null or empty values into "". getCid and both list getters
 * return whatever is stored, which may be null. The two nested classes are inner rather than
 * static, so each instance is bound to an enclosing DevelopRecordDetail.
 */
package com.if1001.shuixibao.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class DevelopRecordDetail implements Serializable {

    private String tag;
    private String clock_days;//连续天数
    private String cid;
    private String circle_name;
    private String circle_cover;
    private String category_name;
    private List<PunchDate> clock_calendar;
    private List<PunchPoint> clock_diagram;

    public String getTag() {
        // TextUtils.isEmpty is true for both null and "", so a missing tag comes back as "" and
        // never as null.
        return TextUtils.isEmpty(tag) ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getClock_days() {
        return TextUtils.isEmpty(clock_days) ? "" : clock_days;
    }

    public void setClock_days(String clock_days) {
        this.clock_days = clock_days;
    }

    /**
     * Unlike the text getters around it, this returns cid without a guard, so it can be null.
     */
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCircle_name() {
        return TextUtils.isEmpty(circle_name) ? "" : circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getCircle_cover() {
        return TextUtils.isEmpty(circle_cover) ? "" : circle_cover;
    }

    public void setCircle_cover(String circle_cover) {
        this.circle_cover = circle_cover;
    }

    public String getCategory_name() {
        return TextUtils.isEmpty(category_name) ? "" : category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<PunchDate> getClock_calendar() {
        return clock_calendar;
    }

    public void setClock_calendar(List<PunchDate> clock_calendar) {
        this.clock_calendar = clock_calendar;
    }

    public List<PunchPoint> getClock_diagram() {
        return clock_diagram;
    }

    public void setClock_diagram(List<PunchPoint> clock_diagram) {
        this.clock_diagram = clock_diagram;
    }

    /**
     * This is an inner class, not a static one, so code creating one by hand needs an enclosing
     * instance, as in outer.new PunchDate().
     */
    public class PunchDate implements Serializable {
        /**
         * chack_actual_at is a long while actual_at is text; nothing here converts one into the
         * other.
         */
        private long chack_actual_at;
        private String actual_at;

        public long getChack_actual_at() {
            return chack_actual_at;
        }

        public void setChack_actual_at(long chack_actual_at) {
            this.chack_actual_at = chack_actual_at;
        }

        public String getActual_at() {
            return actual_at;
        }

        public void setActual_at(String actual_at) {
            this.actual_at = actual_at;
        }
    }

    /**
     * PunchPoint has a single long actual_at, the same field name that PunchDate uses for its text
     * value.
     */
    public class PunchPoint implements Serializable {
        private long actual_at;

        public long getActual_at() {
            return actual_at;
        }

        public void setActual_at(long actual_at) {
            this.actual_at = actual_at;
        }
    }
}
