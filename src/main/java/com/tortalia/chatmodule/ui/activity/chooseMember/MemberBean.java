package com.tortalia.chatmodule.ui.activity.chooseMember;

import java.io.Serializable;

/** A member offered in the picker: who, whether picked, whether already in, and the A-Z letter. */
public class MemberBean implements Serializable {
    private int id;
    private String accid;
    private String name;
    private String avatar;
    private boolean checked;
    private boolean join;
    private String sortLetters;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getAccid() { return accid; }
    public void setAccid(String accid) { this.accid = accid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public boolean isJoin() { return join; }
    public void setJoin(boolean join) { this.join = join; }
    /** The id and name as the privacy-rule screen reads them from the picker's result. */
    public int getMemberId() { return id; }
    public String getNickname() { return name; }
    public String getSortLetters() { return sortLetters; }
    public void setSortLetters(String sortLetters) { this.sortLetters = sortLetters; }
}
