package com.if1001.shuixibao.feature.mine.entity;

/**
 * 修改店铺状态的信息
 */
public interface UpdateType {
    //修改店铺信息的类型
    final int AVATAR = 0;//店铺的头像
    /**
     * These values pick the field P sends: 0 sends store_img, 1 sends store_name, 2 sends
     * store_desc.
     */
    final int NAME = 1; //店铺的名字
    final int DESC = 2; //店铺的描述
}
