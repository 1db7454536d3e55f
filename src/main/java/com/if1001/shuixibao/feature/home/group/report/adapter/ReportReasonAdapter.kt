/*
 * Renders report-reason strings as tags in a FlowLayout, and restyles a tag whenever its selection
 * changes. Both constructors keep their own copy of the list for the text lookup.
 */
package com.if1001.shuixibao.feature.home.group.report.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.if1001.shuixibao.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import java.util.Arrays

class ReportReasonAdapter : TagAdapter<String> {
    /**
     * The text source read by getView, kept alongside the data given to the superclass.
     */
    private var list: MutableList<String>? = null
    private var context: Context


    constructor(context: Context, datas: Array<String>) : super(datas) {
        this.context = context
        // Arrays.asList gives a fixed-size list backed by the array, so adding or removing through
        // this list throws.
        list = Arrays.asList(*datas)
    }

    constructor(context: Context, datas: MutableList<String>) : super(datas) {
        this.context = context
        list = datas
    }

    override fun getView(parent: FlowLayout, position: Int, s: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.if_item_report_reason, null, false)
        val tv_name = view.findViewById<TextView>(R.id.tv_reason)
        // The text comes from list by position, not from s, so both must hold the same items in
        // the same order.
        tv_name.text = list!![position]
        return view

    }

    /**
     * Selected style is white text on the filled background. A null view throws at the
     * force-unwrap.
     */
    override fun onSelected(position: Int, view: View?) {
        super.onSelected(position, view)
        val tv_name = view!!.findViewById<TextView>(R.id.tv_reason)
        tv_name.setTextColor(Color.WHITE)
        view.setBackgroundResource(R.drawable.if_bg_corner_radius_20_b3bdc9)
    }

    /**
     * Unselected style is text in the same grey as the tag's outline.
     */
    override fun unSelected(position: Int, view: View?) {
        super.unSelected(position, view)
        val tv_name = view!!.findViewById<TextView>(R.id.tv_reason)
        tv_name.setTextColor(Color.parseColor("#B3BDC9"))
        view.setBackgroundResource(R.drawable.if_bg_corner_radius_20_solid_b3bdc9)
    }
}
