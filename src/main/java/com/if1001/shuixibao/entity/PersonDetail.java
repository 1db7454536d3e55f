/*
 * Gathers a person's profile data from four JSON keys: join_circle and create_circle as lists of
 * Group, clock_info as a list of ClockInfo, and user_info as one User. It implements Serializable,
 * so Java serialization of an instance also walks these lists and the User, and each element type
 * must itself be serializable for that to succeed.
 */
package com.if1001.shuixibao.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PersonDetail implements Serializable {
    @SerializedName("join_circle")
    private List<Group> join_circle;
    @SerializedName("create_circle")
    private List<Group> create_circle;;
    @SerializedName("clock_info")
    private List<ClockInfo> clock_info;
    @SerializedName("user_info")
    private User user_info;

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    public List<ClockInfo> getClock_info() {
        return clock_info;
    }

    public void setClock_info(List<ClockInfo> clock_info) {
        this.clock_info = clock_info;
    }

    public List<Group> getJoin_circle() {
        return join_circle;
    }

    public void setJoin_circle(List<Group> join_circle) {
        this.join_circle = join_circle;
    }

    public List<Group> getCreate_circle() {
        return create_circle;
    }

    public void setCreate_circle(List<Group> create_circle) {
        this.create_circle = create_circle;
    }
}
