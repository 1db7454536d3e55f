/*
 * Maps a points-source code to a Chinese label for display.
 */
package com.if1001.shuixibao.feature.mine.entity;

/**
 * 福果的来源类型
 */
public class FoguoType {

    public static final int REGISTER = 1;//注册
    public static final int SHARE = 2;//分享
    public static final int PUNCH = 3;//打卡
    public static final int COMMENT = 4;//评论
    /**
     * Codes jump from 4 to 7; 5 and 6 have no constant here.
     */
    public static final int CONSUME = 7;//消费
    public static final int REWARD = 8;//打赏他人
    public static final int GETREWARD = 9;//有他人打赏

    /**
     * Each known code gets its own label and any other value falls to default. So getTypeString(7)
     * gives "购买商品" while 5, 6 or 0 give "其它", and the result is never null.
     */
    public static String getTypeString(int pos){
        String result = null;
        switch (pos){
            case REGISTER:
                result = "注册";
                break;
            case SHARE:
                result = "分享";
                break;
            case PUNCH:
                result = "打卡";
                break;
            case COMMENT:
                result = "评论";
                break;
            case CONSUME:
                result = "购买商品";
                break;
            case REWARD:
                result = "打赏福果";
                break;
            case GETREWARD:
                result = "获得打赏";
                break;
            default:
                result = "其它";
        }
        return result;
    }
}
