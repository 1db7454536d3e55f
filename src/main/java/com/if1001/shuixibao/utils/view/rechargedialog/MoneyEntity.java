package com.if1001.shuixibao.utils.view.rechargedialog;

/**
 * A reward amount offered in CustomRechargeDialog; status 0 can choose, 1 chosen, 2 more than
 * the balance.
 */
public class MoneyEntity {

    private int money;
    private int status;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
