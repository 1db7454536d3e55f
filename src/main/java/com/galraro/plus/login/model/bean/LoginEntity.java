/*
 * Holds the values of a login result; each accessor only reads or writes its one field without
 * checks, so unset values stay 0, false or null.
 */
package com.galraro.plus.login.model.bean;

/**
 * Content of the login response: the user's id, session token, vip flag and invite code.
 */
public class LoginEntity {
    /**
     * The fields keep snake-case names while the accessors use camel case, so a field-based mapper
     * and a property-based one see different names.
     */
    private int auth_id;
    private String token;
    private boolean is_vip;
    private String invite_code;

    public int getAuthId() {
        return auth_id;
    }

    public void setAuthId(int auth_id) {
        this.auth_id = auth_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isVip() {
        return is_vip;
    }

    public void setVip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public String getInviteCode() {
        return invite_code;
    }

    public void setInviteCode(String invite_code) {
        this.invite_code = invite_code;
    }
}
