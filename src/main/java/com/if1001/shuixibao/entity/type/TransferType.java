/*
 * Integer codes 0 to 6 for content kinds. NORMAL is 0, unlike most code sets here, which begin at
 * 1.
 */
package com.if1001.shuixibao.entity.type;

public interface TransferType {
    /**
     * 普通打卡
     */
    int NORMAL=0;
    /**
     * 专题
     */
    int THEME=1;
    /**
     * 打卡
     */
    int PUNCH=2;
    /**
     * 最新动态
     */
    int STYLE=3;
    /**
     * 才能
     */
    int TALENT=4;
    /**
     * 体验
     */
    int EXPERIENCE=5;

    /**
     * 话题
     */
    int FORUM=6;
}
