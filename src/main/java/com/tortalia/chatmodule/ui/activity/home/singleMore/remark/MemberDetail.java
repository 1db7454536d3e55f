package com.tortalia.chatmodule.ui.activity.home.singleMore.remark;

import java.io.Serializable;

public class MemberDetail implements Serializable {
    private String name;
    private String label;
    private String describe;
    private String phone;
    private String image;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
