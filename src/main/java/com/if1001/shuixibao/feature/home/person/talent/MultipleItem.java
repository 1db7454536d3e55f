/*
 * Item type codes for multi-type lists. The codes run from 1 to 9 and are all distinct.
 */
package com.if1001.shuixibao.feature.home.person.talent;

public interface MultipleItem {
    //图文
    int TEXT_IMG = 1;
    //文字语音
    int TEXT_SOUND = 2;
    //图文语音
    int TEXT_IMG_SOUND = 3;
    //转赠
    int TEXT_TRANSMIT = 4;
    //主题
    int TEXT_THEME = 5;
    /**
     * Codes 6 to 9 are the normal text-image variants.
     */
    int NORMAL_TEXT_IMG = 6;
    int NORMAL_TEXT_IMG_WITH_TIPS = 7;
    int NORMAL_TEXT_IMG_WITH_THEME = 8;
    int NORMAL_TEXT_IMG_WITH_TRANSFER = 9;

}
