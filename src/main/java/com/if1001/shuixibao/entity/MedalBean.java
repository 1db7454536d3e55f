/*
 * Plain Serializable holder for one medal entry: two image URL strings, a tip text and the two
 * ints count and medal, each reached through its own getter and setter. User keeps a list of
 * these, so this class must stay Serializable for a User to serialize.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class MedalBean implements Serializable {
    private String completeImageUrl;
    private int count;
    private int medal;
    private String medalTip;
    private String unCompleteImageUrl;
    public String getCompleteImageUrl() { return completeImageUrl; }
    public void setCompleteImageUrl(String completeImageUrl) { this.completeImageUrl = completeImageUrl; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getMedal() { return medal; }
    public void setMedal(int medal) { this.medal = medal; }
    public String getMedalTip() { return medalTip; }
    public void setMedalTip(String medalTip) { this.medalTip = medalTip; }
    public String getUnCompleteImageUrl() { return unCompleteImageUrl; }
    public void setUnCompleteImageUrl(String unCompleteImageUrl) { this.unCompleteImageUrl = unCompleteImageUrl; }
}
