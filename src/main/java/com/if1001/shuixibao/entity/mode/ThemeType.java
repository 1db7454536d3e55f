/*
 * Lists three theme modes, each with an integer code from 1 to 3 and a display label, exposed
 * through public fields and matching getters.
 */
package com.if1001.shuixibao.entity.mode;

public enum ThemeType {
    CLASSIC(1, "经典模式"),
    UPGRADE(2, "闯关模式"),
    PRODUCT(3, "产品模式");

    /**
     * Starts at 1, so it is one more than ordinal() for each constant.
     */
    public int type;
    public String desc;

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    ThemeType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
