package com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagBean implements Serializable {
    @SerializedName("tag_name")
    private String name;
    private boolean checked;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
