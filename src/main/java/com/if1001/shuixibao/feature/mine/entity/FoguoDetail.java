/*
 * Holds the points totals and reward settings as plain ints. Each field has a getter and setter
 * that read or write it directly with no checks, and fields never set stay 0. Because it
 * implements Serializable, a whole instance can go into a Bundle or Intent extra as one value.
 */
package com.if1001.shuixibao.feature.mine.entity;

import java.io.Serializable;

public class FoguoDetail implements Serializable {

    /**
     * The three totals are stored independently. Nothing here keeps the total equal to income
     * minus expenditure, so read each one as sent.
     */
    private int total_integral; //总数量
    private int income_integral;//收入
    private int expend_integral;//支出

    /**
     * Fields from here on start with a capital letter while their setter parameters start
     * lowercase. The assignments use this., so each writes the field and not the parameter.
     */
    private int Integral_register;//奖励注册数量
    private int Integral_share_limit; //可分享的次数
    private int Integral_share_integral;//每次奖励多少
    private int Integral_clock_limit;//系统限制签到每日可获得多少福果
    /**
     * Five ints named by number ranges, kept as they stand. No code here relates them or checks
     * their order.
     */
    private int Integral_integral_1_7;
    private int Integral_integral_7_14;
    private int Integral_integral_14_21;
    private int Integral_integral_21_55;
    private int Integral_integral_55;
    /**
     * The limit and the per-time reward are separate fields, as with the share pair above; no
     * product of them is computed here.
     */
    private int Integral_comment_limit;//评论次数
    private int Integral_comment_integral;//评论奖励

    public int getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(int total_integral) {
        this.total_integral = total_integral;
    }

    public int getIncome_integral() {
        return income_integral;
    }

    public void setIncome_integral(int income_integral) {
        this.income_integral = income_integral;
    }

    public int getExpend_integral() {
        return expend_integral;
    }

    public void setExpend_integral(int expend_integral) {
        this.expend_integral = expend_integral;
    }

    public int getIntegral_register() {
        return Integral_register;
    }

    public void setIntegral_register(int integral_register) {
        this.Integral_register = integral_register;
    }

    public int getIntegral_share_limit() {
        return Integral_share_limit;
    }

    public void setIntegral_share_limit(int integral_share_limit) {
        this.Integral_share_limit = integral_share_limit;
    }

    public int getIntegral_share_integral() {
        return Integral_share_integral;
    }

    public void setIntegral_share_integral(int integral_share_integral) {
        this.Integral_share_integral = integral_share_integral;
    }

    public int getIntegral_clock_limit() {
        return Integral_clock_limit;
    }

    public void setIntegral_clock_limit(int integral_clock_limit) {
        this.Integral_clock_limit = integral_clock_limit;
    }

    public int getIntegral_integral_1_7() {
        return Integral_integral_1_7;
    }

    public void setIntegral_integral_1_7(int integral_integral_1_7) {
        this.Integral_integral_1_7 = integral_integral_1_7;
    }

    public int getIntegral_integral_7_14() {
        return Integral_integral_7_14;
    }

    public void setIntegral_integral_7_14(int integral_integral_7_14) {
        this.Integral_integral_7_14 = integral_integral_7_14;
    }

    public int getIntegral_integral_14_21() {
        return Integral_integral_14_21;
    }

    public void setIntegral_integral_14_21(int integral_integral_14_21) {
        this.Integral_integral_14_21 = integral_integral_14_21;
    }

    /**
     * Accessors for Integral_integral_55 come before the comment ones, and those for
     * Integral_integral_21_55 sit at the end of the class.
     */
    public int getIntegral_integral_55() {
        return Integral_integral_55;
    }

    public void setIntegral_integral_55(int integral_integral_55) {
        this.Integral_integral_55 = integral_integral_55;
    }

    public int getIntegral_comment_limit() {
        return Integral_comment_limit;
    }

    public void setIntegral_comment_limit(int integral_comment_limit) {
        this.Integral_comment_limit = integral_comment_limit;
    }

    public int getIntegral_comment_integral() {
        return Integral_comment_integral;
    }

    public void setIntegral_comment_integral(int integral_comment_integral) {
        this.Integral_comment_integral = integral_comment_integral;
    }

    public int getIntegral_integral_21_55() {
        return Integral_integral_21_55;
    }

    public void setIntegral_integral_21_55(int integral_integral_21_55) {
        this.Integral_integral_21_55 = integral_integral_21_55;
    }
}
