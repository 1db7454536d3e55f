/*
 * Pairs a UserInfo and an ImageConf behind plain getters and setters; neither is checked, so both
 * stay null until set.
 */
package com.if1001.shuixibao.entity;

public class MainInitData {

    private UserInfo userInfo;
    private ImageConf imageConf;

    public ImageConf getImageConf() {
        return imageConf;
    }

    public void setImageConf(ImageConf imageConf) {
        this.imageConf = imageConf;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }



}
