/*
 * Supplies a FlowLayout with one styled, single-line text chip per keyword string. Every chip is
 * built fresh in getView through the private factory below.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.if1001.shuixibao.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class KeywordAdapter(var context: Context, var list: MutableList<String>) :
    TagAdapter<String>(list) {

    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        val textView = getAppCompatTextView()
        // Reads the adapter's own list by position and ignores t. This is the same list object
        // that was handed to TagAdapter.
        textView.text = list[position]
        return textView
    }

    private fun getAppCompatTextView(): AppCompatTextView {
        val textView = AppCompatTextView(context)
        textView.setBackgroundResource(R.drawable.if_bg_group_keyword)
        textView.setTextColor(Color.parseColor("#ff333333"))
        textView.setHintTextColor(Color.parseColor("#ffb3bdc9"))
        textView.isSingleLine = true
        textView.gravity = Gravity.CENTER
        textView.minWidth = SizeUtils.dp2px(76f)
        textView.textSize = 13f
        // The hint only appears when the text is empty, so an empty keyword still renders as a
        // placeholder chip at least 76 dp wide.
        textView.hint = "关键字"
        return textView
    }
}
