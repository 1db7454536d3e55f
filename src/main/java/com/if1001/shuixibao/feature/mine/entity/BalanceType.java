/*
 * Two constants marking a balance entry as income or as payment.
 */
package com.if1001.shuixibao.feature.mine.entity;

import java.io.Serializable;

/**
 * 余额的收支枚举类型
 */
public enum BalanceType implements Serializable {
    INCOME(1),//收入
    PAY(2);//支出

    BalanceType(int i) {
    }
}
