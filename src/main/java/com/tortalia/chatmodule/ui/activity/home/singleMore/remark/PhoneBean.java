package com.tortalia.chatmodule.ui.activity.home.singleMore.remark;

import java.io.Serializable;

public class PhoneBean implements Serializable {
    private String phone;
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
