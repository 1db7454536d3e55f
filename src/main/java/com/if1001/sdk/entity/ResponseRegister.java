/*
 * Serializable holder for account fields (auth id, nickname, head image, invite code, VIP flag and
 * token) with plain getters and setters. The Gson SerializedName annotations fix the JSON keys for
 * auth_id and token. The other fields map by their own names under Gson's default naming.
 */
package com.if1001.sdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseRegister implements Serializable {
    /**
     * The annotation pins the JSON key to auth_id, so renaming the Java field would not change the
     * key Gson reads or writes.
     */
    @SerializedName("auth_id")
    private String auth_id;
    private String nickname;
    private String headimgs;
    private String invite_code;
    /**
     * A primitive boolean, so it stays false when the key is absent rather than becoming null.
     */
    private boolean is_vip;
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuth_id() {
        return auth_id;
    }

    public void setAuth_id(String auth_id) {
        this.auth_id = auth_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgs() {
        return headimgs;
    }

    public void setHeadimgs(String headimgs) {
        this.headimgs = headimgs;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }
}
