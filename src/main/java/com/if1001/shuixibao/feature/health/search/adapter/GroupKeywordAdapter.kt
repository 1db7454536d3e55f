/*
 * Turns each keyword string into a TagFlowLayout tag. Every call to getView builds a fresh
 * centered AppCompatTextView in the theme color at 12sp.
 */
package com.if1001.shuixibao.feature.health.search.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.if1001.shuixibao.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class GroupKeywordAdapter(var context:Context,var list:MutableList<String>):TagAdapter<String> (
    list
){
    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        val appCompatTextView = getAppCompatTextView()
        // The text is read from list by position, not from the t argument.
        appCompatTextView.text = list.get(position)
        return appCompatTextView;
    }

    private fun getAppCompatTextView(): AppCompatTextView {
        val appCompatTextView = AppCompatTextView(context)
        appCompatTextView.setTextColor(context.resources.getColor(R.color.if_app_theme_color))
        appCompatTextView.gravity = Gravity.CENTER
        appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        return appCompatTextView
    }
}
