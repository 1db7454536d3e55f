/*
 * Serializable friend record with id, faccid, nickname, headimg, account and alias, plus a
 * selected flag held alongside them.
 */
package com.tortalia.chatmodule.ui.entity.friend;

import java.io.Serializable;

public class ChatFriendEntity implements Serializable {
    private int id;
    private String faccid;
    private String nickname;
    private String headimg;
    private String account;
    /**
     * alias and nickname are separate Strings, each null when unset.
     */
    private String alias;
    /**
     * Defaults to false and changes only through setSelected.
     */
    private boolean selected;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFaccid() { return faccid; }
    public void setFaccid(String faccid) { this.faccid = faccid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
