package com.if1001.sdk.utils;

public class Constant {

    /**
     * 6 to 16 letters or digits.
     */
    public static final String PASSWORD_REG = "^[0-9A-Za-z]{6,16}$";
}
