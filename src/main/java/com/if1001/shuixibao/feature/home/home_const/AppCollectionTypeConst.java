/*
 * Groups seven collection category codes, numbered 1 through 7, as interface fields, which are
 * implicitly public static final ints.
 */
package com.if1001.shuixibao.feature.home.home_const;

public interface AppCollectionTypeConst {
    //打卡
    int COLLECTION_PUNCH = 1;

    //专题
    int COLLECTION_THEME = 2;

    //商店
    int COLLECTION_SHOP = 3;

    //答疑解惑
    int COLLECTION_ANSWERS = 4;

    //人才招聘
    int COLLECTION_TALENT = 5;

    //经验分析
    int COLLECTION_EXPERIENCE = 6;

    //工贸论坛
    int COLLECTION_FORUM = 7;
}
