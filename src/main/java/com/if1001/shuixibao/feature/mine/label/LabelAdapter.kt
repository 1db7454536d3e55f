/*
 * Tag adapter that draws each string as a LabelView. An unselected label is outlined, and its text
 * and background use one colour picked at random from the four in textColorArray. A selected label
 * loses the outline and gets white text. A new colour is drawn in getView and again on each
 * deselect, so a label's colour can change after it is toggled.
 */
package com.if1001.shuixibao.feature.mine.label

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import com.if1001.sdk.utils.CommonUtils
import com.if1001.shuixibao.feature.mine.label.widget.LabelView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.util.Random

class LabelAdapter(private val context: Context, data: List<String>) : TagAdapter<String>(data) {
    var textColorArray = listOf<String>("#4CD0CA", "#72A4FF", "#FFCE49", "#8B72FF")
    var strokeColorArray = listOf<String>("#A6E8E5", "#B8D1FF", "#FFE6A4", "#C5B8FF")
    /**
     * A copy of data, so getView reads its text from the adapter's own list.
     */
    private var list = ArrayList(data)

    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        val labelView = LabelView(context)
        // nextInt(4) yields 0 to 3, matching the four entries.
        val color = Color.parseColor(textColorArray[Random().nextInt(4)])
        labelView.apply {
            setBackground(color)
            stroke = true
            // Four labels fit per row: for a 1080px screen at density 3, (1080 - 180) / 4 = 225px
            // each.
            width = (CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(60F)) / 4
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
            setTextColor(color)
            setPadding(0, com.if1001.shuixibao.utils.CommonUtils.dp2px(6F), 0,
                    com.if1001.shuixibao.utils.CommonUtils.dp2px(6F))
            text = list[position]
        }
        return labelView
    }

    override fun onSelected(position: Int, view: View?) {
        super.onSelected(position, view)
        (view as LabelView).apply {
            stroke = false
            setTextColor(Color.WHITE)
        }

    }

    override fun unSelected(position: Int, view: View?) {
        super.unSelected(position, view)
        (view as LabelView).apply {
            stroke = true
            val color = Color.parseColor(textColorArray[Random().nextInt(4)])
            setBackground(color)
            setTextColor(color)
        }
    }

}
