/*
 * Holds a group's poster text settings as read and written through Gson: two poster text lines, a
 * slogan list, and two integer flags. The text getters turn null or empty into an empty string,
 * while getFamous can return null. Each flag has two views over the same int field. The int
 * accessors mirror the JSON value, and the boolean ones treat any non-zero as true and write back
 * only 1 or 0.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PosterContentEntity implements Serializable {
    private String poster_first_param;
    private String poster_second_param;
    private List<String> famous;

    /**
     * Gson fills this from the JSON key famous_type, so the field name itself never appears on the
     * wire.
     */
    @SerializedName("famous_type")
    private int isSayingDefine; //1自定义标语，0不是
    @SerializedName("material_type")
    private int isMaterialDefine; //1自定义素材，0不是


    public String getPoster_first_param() {
        return TextUtils.isEmpty(poster_first_param) ? "" : poster_first_param;
    }

    public void setPoster_first_param(String poster_first_param) {
        this.poster_first_param = poster_first_param;
    }

    public String getPoster_second_param() {
        return TextUtils.isEmpty(poster_second_param) ? "" : poster_second_param;
    }

    public void setPoster_second_param(String poster_second_param) {
        this.poster_second_param = poster_second_param;
    }

    public List<String> getFamous() {
        return famous;
    }

    public void setFamous(List<String> famous) {
        this.famous = famous;
    }

    public int getIsSayingDefine() {
        return isSayingDefine;
    }

    public void setIsSayingDefine(int isSayingDefine) {
        this.isSayingDefine = isSayingDefine;
    }

    public int getIsMaterialDefine() {
        return isMaterialDefine;
    }

    public void setIsMaterialDefine(int isMaterialDefine) {
        this.isMaterialDefine = isMaterialDefine;
    }

    /**
     * Any non-zero value counts as custom, so a value of 2 from the server also reads as true.
     */
    public boolean isSayingDefine() {
        return isSayingDefine != 0;
    }

    public void setSayingDefine(boolean sayingDefine) {
        isSayingDefine = sayingDefine ? 1 : 0;
    }

    public boolean isMaterialDefine() {
        return isMaterialDefine != 0;
    }

    public void setMaterialDefine(boolean materialDefine) {
        isMaterialDefine = materialDefine ? 1 : 0;
    }
}
