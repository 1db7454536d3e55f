/*
 * Bundles six lists into one multi-item adapter entry; two of them share the group type.
 */
package com.if1001.shuixibao.feature.home.custom.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 自定义内容数据类
 */
data class ContentEntity(
    var userGroup: List<GroupItemBean>,
    var hotGroup: List<GroupItemBean>,
    var theme: List<ThemeItemBean>,
    var live: List<LiveItemBean>,
    var style: List<StyleItemBean>,
    var forum: List<ForumItemBean>
) : MultiItemEntity {
    /**
     * Returns the fixed type 0 for every instance, whatever its lists hold.
     */
    override fun getItemType(): Int {
        return 0
    }
}
