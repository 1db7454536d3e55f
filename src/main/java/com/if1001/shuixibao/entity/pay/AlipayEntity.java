package com.if1001.shuixibao.entity.pay;

/**
 * The server's Alipay order: its id and the signed order string for PayTask.
 */
public class AlipayEntity {

    private String orderid;
    private String orderstring;

    public String getOrderid() {
        return orderid;
    }

    public String getOrderstring() {
        return orderstring;
    }
}
