/*
 * Serializable holder of a single int num, which is 0 until set.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class GroupSystemMsgBean implements Serializable {
    private int num;
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
}
