/*
 * Serializable holder for a user's header fields plus a page of ThemeEntity items in themes.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class UserThemeCategory implements Serializable {
    private String selfSec;
    private String uheadimg;
    private String uname;
    private int urole;
    private BasePageListEntity<ThemeEntity> themes;
    public String getSelfSec() { return selfSec; }
    public void setSelfSec(String selfSec) { this.selfSec = selfSec; }
    public String getUheadimg() { return uheadimg; }
    public void setUheadimg(String uheadimg) { this.uheadimg = uheadimg; }
    public String getUname() { return uname; }
    public void setUname(String uname) { this.uname = uname; }
    public int getUrole() { return urole; }
    public void setUrole(int urole) { this.urole = urole; }
    /**
     * themes has a getter but no setter, so code using this class cannot assign it through a
     * method; it stays null until the field is filled some other way.
     */
    public BasePageListEntity<ThemeEntity> getThemes() { return themes; }
}
