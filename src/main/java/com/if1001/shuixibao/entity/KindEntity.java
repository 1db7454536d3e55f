/*
 * Serializable holder of a kind's id, name and num, plus a select flag that is false until set.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class KindEntity implements Serializable {
    private int id;
    private String name;
    private int num;
    private boolean select;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
