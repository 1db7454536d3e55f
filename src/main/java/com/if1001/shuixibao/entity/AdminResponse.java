/*
 * Serializable settings record for a circle's admin options: a clock mode, card reward values and
 * a patch-clock switch. Gson maps snake_case JSON keys onto fields with different names. It has
 * only plain getters and setters with no checks, so any int the server sends is stored as is.
 */
package com.if1001.shuixibao.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdminResponse implements Serializable {

    public int getClock_mode() {
        return clock_mode;
    }

    public void setClock_mode(int clock_mode) {
        this.clock_mode = clock_mode;
    }

    /**
     * This field has no SerializedName, so Gson matches it to a JSON key spelled exactly
     * clock_mode.
     */
    private int clock_mode;
    @SerializedName("new_join")
    private int newMemberAwardCards;//新成员奖励圈子卡
    @SerializedName("count_clock_num")
    private int continuePunchAwardCards;//圈子卡奖励名次
    @SerializedName("count_clock_zan")
    private int achieveGoalLikeNumberAwardCards;//奖励圈子卡数量
    /**
     * The switch is held as an int rather than a boolean, so callers compare it against a number.
     */
    @SerializedName("is_patch_clock")
    private int isOpenSupplementaryCard;//是否开启补卡


    public int getNewMemberAwardCards() {
        return newMemberAwardCards;
    }

    public void setNewMemberAwardCards(int newMemberAwardCards) {
        this.newMemberAwardCards = newMemberAwardCards;
    }

    public int getContinuePunchAwardCards() {
        return continuePunchAwardCards;
    }

    public void setContinuePunchAwardCards(int continuePunchAwardCards) {
        this.continuePunchAwardCards = continuePunchAwardCards;
    }

    public int getAchieveGoalLikeNumberAwardCards() {
        return achieveGoalLikeNumberAwardCards;
    }

    public void setAchieveGoalLikeNumberAwardCards(int achieveGoalLikeNumberAwardCards) {
        this.achieveGoalLikeNumberAwardCards = achieveGoalLikeNumberAwardCards;
    }

    public int getIsOpenSupplementaryCard() {
        return isOpenSupplementaryCard;
    }

    public void setIsOpenSupplementaryCard(int isOpenSupplementaryCard) {
        this.isOpenSupplementaryCard = isOpenSupplementaryCard;
    }
}
