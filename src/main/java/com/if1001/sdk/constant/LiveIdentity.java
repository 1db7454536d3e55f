/*
 * Enumerates four live-room roles, each pairing a numeric code with a Chinese display label, both
 * exposed through read-only getters.
 */
package com.if1001.sdk.constant;

public enum LiveIdentity {
    ANCHOR(1,"主播"),
    MANAGER(2,"管理员"),
    NORMAL(3,"普通成员"),
    VISITOR(4,"游客");


    private int value;
    private String identity;

    LiveIdentity(int value, String identity) {
        this.value = value;
        this.identity = identity;
    }

    public int getValue() {
        return value;
    }

    public String getIdentity() {
        return identity;
    }
}
