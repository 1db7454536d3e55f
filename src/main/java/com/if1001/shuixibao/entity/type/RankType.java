/*
 * Integer codes for rankings along two axes: the nested Category picks the time span, and the
 * top-level constants pick what is counted.
 */
package com.if1001.shuixibao.entity.type;

public interface RankType {

    /**
     * Category and the outer constants both start at 1, so a value such as 1 means the total
     * ranking in one set and the punch ranking in the other.
     */
    interface Category{
        /**
         * 总排行
         */
        int TOTAL = 1;
        /**
         * 季度排行
         */
        int SEASON = 2;
        /**
         * 月排行
         */
        int MONTH = 3;

        /**
         * 周排行
         */
        int WEEK = 4;

        /**
         * 日排行（昨天的数据）
         */
        int YESTERDAY = 5;

    }


    /**
     * 打卡排行
     */
    int PUNCH = 1;
    /**
     * 点赞排行
     */
    int PRAISE =2;
    /**
     * 评论排行
     */
    int COMMENT = 3;

    /**
     * 果果排行
     */
    int FOGUO = 4;


}
