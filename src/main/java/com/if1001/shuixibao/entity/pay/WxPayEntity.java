package com.if1001.shuixibao.entity.pay;

/**
 * The server's WeChat pay order, handed to the WeChat SDK as a PayReq.
 */
public class WxPayEntity {

    private String prepay_id;
    private String packageName;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
