/*
 * Holds two root strings, IMAGE_ROOT and ICON_ROOT, each with a plain getter and setter and no
 * default, so both start null.
 */
package com.if1001.shuixibao.entity;

public class ImageConf {
    private String IMAGE_ROOT;

    private String ICON_ROOT;

    public String getIMAGE_ROOT() {
        return IMAGE_ROOT;
    }

    public void setIMAGE_ROOT(String IMAGE_ROOT) {
        this.IMAGE_ROOT = IMAGE_ROOT;
    }

    public String getICON_ROOT() {
        return ICON_ROOT;
    }

    public void setICON_ROOT(String ICON_ROOT) {
        this.ICON_ROOT = ICON_ROOT;
    }
}
