/*
 * Holds the group name pattern and the broadcast keys.
 */
package com.if1001.shuixibao.feature.home.group.detail.utils

object GroupConstant {

    /**
     * Allows 1 to 15 word characters or CJK ideographs.
     */
    const val GROUP_NAME_REGEX = "^[\\w\\u4e00-\\u9fa5]{1,15}$"
    const val GROUP_IS_JOIN = "isJoin" // 是否加入圈子

    // 广播重要
    const val GROUP_BROAD_RECEIVER_ACTION = "com.if1001.yudaoshu.action.group"
    const val GROUP_COLLECT_STYLE_IS_SUCCESS = "isRefreshStyle" //更换表白墙主题是否成功
}
