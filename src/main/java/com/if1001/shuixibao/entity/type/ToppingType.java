package com.if1001.shuixibao.entity.type;

/**
 * Codes 1 to 11 for the kind of content being pinned. Each value is distinct, so one int
 * identifies one kind.
 */
public interface ToppingType {
    /**
     * 问答
     */
    int QA=1;
    /**
     * 专题社群
     */
    int THEME=2;
    /**
     * 目击者社群
     */
    int WITNESS=3;
    /**
     * 才能分类
     */
    int TALENT_CATEGORY=4;
    /**
     * 体验分类
     */
    int EXPERIENCE_CATEGORY=5;
    /**
     * 经典模式 - 闯关分类
     */
    int THEME_CATEGORY=6;
    /**
     * 打卡
     */
    int PUNCH=7;
    /**
     * 打卡评论
     */
    int PUNCH_COMMENT=8;
    /**
     * 话题
     */
    int FORUM=9;
    /**
     * 话题评论
     */
    int FORUM_COMMENT=10;
    /**
     * 观点评论
     */
    int WITNESS_VIDEO=11;

}
