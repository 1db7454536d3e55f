/*
 * Integer codes 1 to 3 for the share, comment and punch actions.
 */
package com.if1001.shuixibao.entity.type;

public interface BeanType {
    /**
     * 分享
     */
    int SHARE=1;
    /**
     * 评论
     */
    int COMMENT=2;
    /**
     * 打卡
     */
    int PUNCH=3;
}
