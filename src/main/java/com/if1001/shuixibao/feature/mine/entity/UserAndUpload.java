/*
 * Carries a UserInfo and an UploadConfEntity together as one value. Both are null until set and
 * are stored by reference.
 */
package com.if1001.shuixibao.feature.mine.entity;

import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.UserInfo;

/**
 * 用户信息与上传配置的组合
 */
public class UserAndUpload {
    private UserInfo user;
    private UploadConfEntity conf;

    public UserInfo getUser() { return user; }

    public void setUser(UserInfo user) { this.user = user; }

    public UploadConfEntity getConf() { return conf; }

    public void setConf(UploadConfEntity conf) { this.conf = conf; }
}
