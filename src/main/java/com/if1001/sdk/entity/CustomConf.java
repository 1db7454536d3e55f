/*
 * Lazily created singleton whose getters read the token and uid from PreferenceUtil on each call
 * instead of from its own fields.
 */
package com.if1001.sdk.entity;

import com.if1001.sdk.utils.PreferenceUtil;

public class CustomConf {
    private String key;
    private String token;
    private static CustomConf customConf;

    private CustomConf() {
    }

    public static CustomConf getInstance() {
        if (customConf == null) {
            customConf = new CustomConf();
        }
        return customConf;
    }

    /**
     *
     * 获取用户TOKEN
     *
     * @return 本地存储的TOKEN
     */
    public String getToken(){
        return PreferenceUtil.getInstance().getString("token","");
    }

    /**
     * 获取用户Uid
     * @return uid
     */
    public String getKey(){
        // The uid is stored as an int, so a missing entry comes back as the string "0" rather than
        // empty.
        return String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    }
}
