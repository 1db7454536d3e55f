/*
 * Serializable holder of a single int, count_msg, which stays 0 when unset.
 */
package com.tortalia.chatmodule.ui.entity;

import java.io.Serializable;

public class NotReadEntity implements Serializable {
    private int count_msg;
    public int getCount_msg() { return count_msg; }
    public void setCount_msg(int count_msg) { this.count_msg = count_msg; }
}
