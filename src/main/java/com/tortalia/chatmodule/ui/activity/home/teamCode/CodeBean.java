/*
 * Serializable holder for the code reply; Gson fills token and yx_tid, and TeamCodeActivity joins
 * both into the QR-code text.
 */
package com.tortalia.chatmodule.ui.activity.home.teamCode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CodeBean implements Serializable {

    /**
     * yx_tid carries no annotation, so Gson matches it by its field name.
     */
    @SerializedName(value = "token")
    private String token;
    private String yx_tid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getYx_tid() {
        return yx_tid;
    }

    public void setYx_tid(String yx_tid) {
        this.yx_tid = yx_tid;
    }

}
