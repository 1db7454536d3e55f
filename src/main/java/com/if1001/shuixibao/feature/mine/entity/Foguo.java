/*
 * Serializable record holding a user's avatar and nickname, an integral value, a show_at time, a
 * numeric type and a type name.
 */
package com.if1001.shuixibao.feature.mine.entity;

import java.io.Serializable;
import java.util.List;

public class Foguo implements Serializable {
    private String headimg;
    /**
     * integral is kept as text, and nothing here parses it.
     */
    private String integral;
    private String nickname;
    private long show_at;
    /**
     * type and typeName are set separately, and nothing here keeps them consistent.
     */
    private int type;
    private String typeName;
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getIntegral() { return integral; }
    public void setIntegral(String integral) { this.integral = integral; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public long getShow_at() { return show_at; }
    public void setShow_at(long show_at) { this.show_at = show_at; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
}
