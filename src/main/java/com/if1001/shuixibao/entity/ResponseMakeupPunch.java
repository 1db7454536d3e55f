/*
 * Carries the server's answer about make-up check-ins as three integer codes that Gson reads, and
 * it is Serializable.
 */
package com.if1001.shuixibao.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseMakeupPunch implements Serializable{

    /**
     * Each annotation repeats the field name, which fixes the JSON key so that renaming the Java
     * field does not break parsing.
     */
    @SerializedName("is_patch_clock")
    private int is_patch_clock;

    @SerializedName("patch_clock_type")
    private int patch_clock_type;

    @SerializedName("patch_clock_num")
    private int patch_clock_num;

    public int getIs_patch_clock() {
        return is_patch_clock;
    }

    public void setIs_patch_clock(int is_patch_clock) {
        this.is_patch_clock = is_patch_clock;
    }

    public int getPatch_clock_type() {
        return patch_clock_type;
    }

    public void setPatch_clock_type(int patch_clock_type) {
        this.patch_clock_type = patch_clock_type;
    }

    public int getPatch_clock_num() {
        return patch_clock_num;
    }

    public void setPatch_clock_num(int patch_clock_num) {
        this.patch_clock_num = patch_clock_num;
    }
}
