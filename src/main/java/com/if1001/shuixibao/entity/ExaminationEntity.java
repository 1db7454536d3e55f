/*
 * Holds examine_msg and examine_file_url as Java-serializable strings. Both fields are
 * package-private, so code in this package can reach them without the getters.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;

public class ExaminationEntity implements Serializable {
    String examine_file_url;
    String examine_msg;

    public String getExamine_msg() {
        return examine_msg;
    }

    public void setExamine_msg(String examine_msg) {
        this.examine_msg = examine_msg;
    }

    public String getExamine_file_url() {
        return examine_file_url;
    }

    public void setExamine_file_url(String examine_file_url) {
        this.examine_file_url = examine_file_url;
    }
}
