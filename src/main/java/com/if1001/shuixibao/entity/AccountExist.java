/*
 * Serializable holder of a single open flag, read by isOpen and written by setOpen.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;

public class AccountExist implements Serializable {

    private boolean is_open;

    public boolean isOpen() {
        return is_open;
    }

    public void setOpen(boolean open) {
        is_open = open;
    }
}
