/*
 * Serializable holder of a phone, password, code, device_no, invite_code, nickname, self_desc and
 * a list of tag names, exposed through plain getters and setters named after the snake_case
 * fields.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class BodyRegister implements Serializable {
    private String code;
    private String device_no;
    private String invite_code;
    private String nickname;
    private String password;
    private String phone;
    private String self_desc;
    /**
     * Stored and returned by reference; the setter makes no copy, so later changes to the caller's
     * list show up here.
     */
    private List<String> tag_name_arr;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getDevice_no() { return device_no; }
    public void setDevice_no(String device_no) { this.device_no = device_no; }
    public String getInvite_code() { return invite_code; }
    public void setInvite_code(String invite_code) { this.invite_code = invite_code; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getSelf_desc() { return self_desc; }
    public void setSelf_desc(String self_desc) { this.self_desc = self_desc; }
    public List<String> getTag_name_arr() { return tag_name_arr; }
    public void setTag_name_arr(List<String> tag_name_arr) { this.tag_name_arr = tag_name_arr; }
}
