package com.if1001.shuixibao.feature.mine.fuguo;

/**
 * 类描述：福果明细类型常量
 * 类名称：com.if1001.shuixibao.feature.mine.fuguo.FoguoDetailType
 *
 */
public interface FoguoDetailType {
    /** 类型 全部 1 */
    int ALL = 1;
    /** 类型 收入 2*/
    int INCOME = 2;
    /** 类型 支出 3*/
    int PAY = 3;
}
