package com.if1001.shuixibao.feature.mine.entity;

/**
 * vip的类型
 *
 */
public interface VipType {

    /**
     * Interface fields are implicitly static final constants and are inlined into callers, so a
     * changed value needs the callers rebuilt.
     */
    final int SHOPOWNER = 1;//店主
    final int SUPERVIP = 2;//超级会员
    final int VIP = 3;//会员
    final int CUSTOM = 4;
}
