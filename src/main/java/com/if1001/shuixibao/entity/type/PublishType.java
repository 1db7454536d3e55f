/*
 * Integer codes for publishing screens, plus a lookup from each code to its title string.
 */
package com.if1001.shuixibao.entity.type;

public class PublishType {
    public static final int BUILD_QUESTION=1;
    public static final int UPDATE_QUESTION=2;
    public static final int QA=3;

    /**
     * Any unmatched code keeps the initial default string. For example, getTitle(2) returns the
     * edit title, while getTitle(0) falls through the switch and returns the default.
     */
    public static String getTitle(int type){
        String title="裕道树";
        switch (type){
            case BUILD_QUESTION:
                title="回答";
                break;
            case UPDATE_QUESTION:
                title="编辑问答";
                break;
            case QA:
                title="自问自答";
                break;
        }
        return title;
    }
}
