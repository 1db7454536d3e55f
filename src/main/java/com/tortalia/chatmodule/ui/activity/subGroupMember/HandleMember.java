/*
 * Holds the two lists returned by getHandleMember, which Gson fills by their serialized names: the
 * ban list from the JSON key "Forbidden" and the blacklist from "Blacklist". A list stays null
 * when its key is absent from the response.
 */
package com.tortalia.chatmodule.ui.activity.subGroupMember;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HandleMember implements Serializable {

    @SerializedName("Forbidden")
    private List<MemberBean> banList;
    @SerializedName("Blacklist")
    private List<MemberBean> blackList;

    public List<MemberBean> getBanList() {
        return banList;
    }

    public void setBanList(List<MemberBean> banList) {
        this.banList = banList;
    }

    public List<MemberBean> getBlackList() {
        return blackList;
    }

    public void setBlackList(List<MemberBean> blackList) {
        this.blackList = blackList;
    }
}
