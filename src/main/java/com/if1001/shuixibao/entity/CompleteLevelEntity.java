/*
 * Holds one circle entry as Java-serializable data, with a plain getter and setter for each field.
 * Two entries are equal when their cid strings are equal, so a HashSet or HashMap keeps one entry
 * per cid whatever the other fields hold.
 */
package com.if1001.shuixibao.entity;

import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.Serializable;
import java.util.Objects;

public class CompleteLevelEntity implements Serializable {
    private String cid;
    private String circle_name;
    private String circle_cover;
    private String circle_desc;
    /**
     * Stored as text; nothing in this class parses or checks it as a number.
     */
    private String clock_days;
    private String tag;
    private boolean is_clock;

    /**
     * Objects.equals treats two null cids as equal, so two entries that never received a cid
     * compare equal. A null cid and a non-null cid never do.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CompleteLevelEntity that = (CompleteLevelEntity) obj;
        return Objects.equals(cid, that.cid);
    }

    /**
     * Hashes cid alone to agree with equals. A null cid hashes to a fixed value instead of
     * throwing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(cid);
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public String getClock_days() {
        return clock_days;
    }

    public void setClock_days(String clock_days) {
        this.clock_days = clock_days;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public boolean isIs_clock() {
        return is_clock;
    }

    public void setIs_clock(boolean is_clock) {
        this.is_clock = is_clock;
    }
}
