/*
 * Integer codes for rich-text item kinds; 3 is left unassigned.
 */
package com.if1001.shuixibao.feature.home.group.rich_detail

object RichTextType {

    /**
     * 富文本数据类型，图片
     */
    const val IMAGE = 0

    const val VIDEO = 1

    const val AUDIO = 2

    const val TEXT = 4
}
