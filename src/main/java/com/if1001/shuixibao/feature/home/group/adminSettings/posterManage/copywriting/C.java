package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.copywriting;

/**
 * 文案管理
 */
public class C {
}
