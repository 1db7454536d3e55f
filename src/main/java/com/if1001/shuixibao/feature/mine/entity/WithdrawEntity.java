/*
 * Serializable withdrawal record with a create_at time as a long and the money amount as text.
 */
package com.if1001.shuixibao.feature.mine.entity;

import java.io.Serializable;
import java.util.List;

public class WithdrawEntity implements Serializable {
    private long create_at;
    /**
     * Kept as a string, so no rounding happens here.
     */
    private String money;
    public long getCreate_at() { return create_at; }
    public void setCreate_at(long create_at) { this.create_at = create_at; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
}
