/*
 * Integer view types for rich-text blocks, each keyed to a row layout.
 */
package com.if1001.shuixibao.feature.common.adapter

/**
 * desc   : 多item富文本编辑器样式
 */
enum class Media(val type: Int) {

    TEXT(1),

    AUDIO(2),

    IMAGE(3),

    VIDEO(4)
}
