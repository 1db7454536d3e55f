/*
 * Copies two entries out of the map once and keeps them final; the order id is attached separately
 * with setOrderid.
 */
package com.if1001.shuixibao.entity.pay;

import java.util.Map;

/**
 * What PayTask answers ("resultStatus", "result"), with the order it is for.
 */
public class PayResultEntity {

    private final String resultStatus;
    private final String result;
    private String orderid;

    /**
     * A null map, or one without a key, leaves that field null; orderid stays null until it is
     * set.
     */
    public PayResultEntity(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
