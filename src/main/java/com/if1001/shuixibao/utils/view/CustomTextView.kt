/*
 * TextView that always reports itself focused, so a marquee-ellipsized line keeps scrolling even
 * when the view never holds real focus.
 */
package com.if1001.shuixibao.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomTextView : AppCompatTextView {


    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun isFocused(): Boolean {
        return true // 很重要，让maquee能动起来, 不重写此方法跑马灯文字无移动
    }
}
