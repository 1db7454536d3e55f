/*
 * Holds one rich-text block whose string type code selects its Media view type for the adapter.
 */
package com.if1001.shuixibao.feature.common.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * desc   : item数据类
 *
 */
data class RichTextItem(
    var id: String? = "",
    val type: String = "",
    val content: String = "",
    val time: String = ""
) : MultiItemEntity {

    override fun getItemType(): Int {

        return when (type) {
            "1" -> Media.TEXT.type
            "2" -> Media.AUDIO.type
            "3" -> Media.IMAGE.type
            "4" -> Media.VIDEO.type
            else -> {
                // Any code but "1" to "4" throws when the adapter asks for the row's view type.
                throw RuntimeException("暂无此类型")
            }
        }
    }


}
