/*
 * Holds fixed Chinese prompt texts for the login inputs. HINT_ACCOUNT_PHONE and HINT_ACCOUNT have
 * identical text.
 */
package com.galraro.plus.login.model.bean;

public class HintMessage {
    public static final String HINT_ACCOUNT_PHONE = "请输入手机号";
    public static final String HINT_ACCOUNT = "请输入手机号";
    public static final String HINT_PASSWORD = "请输入登录密码";
    public static final String HINT_CODE = "请输入验证码";
}
