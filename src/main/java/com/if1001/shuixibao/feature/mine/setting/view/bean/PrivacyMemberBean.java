/*
 * Keeps a privacy-list member as plain fields, with equality and hashing both keyed on uid alone
 * so that sets and maps hold one entry per uid.
 */
package com.if1001.shuixibao.feature.mine.setting.view.bean;

import java.util.Objects;

/**
 * 隐私名单（不让TA看 / 不看TA / 黑名单）中的成员；同一 uid 视为同一成员
 */
public class PrivacyMemberBean {
    private String id;
    private Integer uid;
    private String name;
    private String avatar;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public Integer getUid() { return uid; }

    public void setUid(Integer uid) { this.uid = uid; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrivacyMemberBean)) return false;
        // id, name and avatar are ignored, so a member fetched again with a changed name still
        // matches; two members whose uid is null also compare equal.
        return Objects.equals(uid, ((PrivacyMemberBean) o).uid);
    }

    /**
     * Must stay in step with equals: hashing only uid puts equal members in the same bucket, and a
     * null uid hashes to 0.
     */
    @Override
    public int hashCode() { return Objects.hashCode(uid); }
}
