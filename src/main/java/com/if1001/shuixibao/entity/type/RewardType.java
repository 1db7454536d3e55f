package com.if1001.shuixibao.entity.type;

/**
 * 悬赏 奖励类型
 */
public interface RewardType {
    /**
     * 打卡
     */
    int PUNCH=1;

    /**
     * 才能
     */
    int TALENT=2;

    /**
     * 体验
     */
    int EXPRIENCE=3;

    /**
     * 话题
     */
    int FORUM=4;
}
