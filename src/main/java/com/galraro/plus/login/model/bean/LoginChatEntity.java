/*
 * Plain holder for the three string fields returned by the chat login request, which
 * LoginModel.loginChat emits. It has a getter and a setter for each field and no logic.
 */
package com.galraro.plus.login.model.bean;

public class LoginChatEntity {
    private String sms_token;
    private String sms_accid;
    private String name;

    public String getSms_token() {
        return sms_token;
    }

    public void setSms_token(String sms_token) {
        this.sms_token = sms_token;
    }

    public String getSms_accid() {
        return sms_accid;
    }

    public void setSms_accid(String sms_accid) {
        this.sms_accid = sms_accid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
