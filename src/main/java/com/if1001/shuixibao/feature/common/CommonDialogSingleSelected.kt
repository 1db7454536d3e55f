/*
 * Builds a single-choice dialog whose radio buttons are created at runtime from a list of strings,
 * each showing a checked or unchecked drawable on its right. Builder collects the title, items,
 * listener and initial index. create() copies them in through build(), which makes the dialog and
 * calls init() to show and fill it. The current choice is kept in defaultChecked and updated on
 * every selection. It is reported to CheckedListener only when the dialog is cancelled, such as by
 * a touch outside it.
 */
package com.if1001.shuixibao.feature.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.if1001.shuixibao.R
import com.if1001.shuixibao.utils.view.CustomDialog

/**
 * @Desc 单选
 */
class CommonDialogSingleSelected {

    private lateinit var context: Context
    private lateinit var type: String
    private lateinit var list: List<String>
    private lateinit var listener: CheckedListener
    private var defaultChecked = 0

    private lateinit var drawableUnchecked: Drawable
    private lateinit var drawableChecked: Drawable

    private lateinit var dialog: CustomDialog

    /**
     * Private, so instances come only from Builder.create(). The Builder's type, list and listener
     * must have been set first, or reading those lateinit values throws.
     */
    private fun build(builder: Builder) {
        this.context = builder.context
        this.type = builder.type
        this.list = builder.list
        this.listener = builder.listener
        this.defaultChecked = builder.defaultChecked

        dialog = CustomDialog(context, R.style.if_dialog, R.layout.if_common_dialog_single_choice)
        init()
    }

    fun init() {

        dialog.show()
        val tvType = dialog.findViewById<AppCompatTextView>(R.id.tv_type)
        tvType!!.text = type
        val radioGroup = dialog.findViewById<RadioGroup>(R.id.rgType)

        drawableUnchecked = context.resources.getDrawable(R.mipmap.radio_button_unchecked)
        drawableChecked = context.resources.getDrawable(R.mipmap.radio_button_checked)
        // Each button's tag holds its index into list, which the change listener reads back as the
        // position to report.
        for (pos in 0 until list.size) {
            val params: RadioGroup.LayoutParams = RadioGroup.LayoutParams(-1, -2)
            val radioButton = RadioButton(context)
            radioButton.layoutParams = params
            radioButton.tag = pos
            radioButton.text = list[pos]
            radioButton.setTextColor(Color.parseColor("#ff333333"))
            // The standard radio circle is removed, so the chosen state shows only through the
            // right-hand drawable that initCheckedView and initUnCheckedView swap in.
            radioButton.buttonDrawable = null
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(6f).toFloat())

            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUnchecked, null)
            radioButton.setPadding(0, SizeUtils.dp2px(12.5f), 0, SizeUtils.dp2px(12.5f))
            radioGroup!!.addView(radioButton)
        }
        dialog.setCanceledOnTouchOutside(true)
        // defaultChecked must lie within 0 until list.size, otherwise getChildAt returns null and
        // the cast throws. Only the drawable is set here; the button is not put into the checked
        // state.
        val defaultView = radioGroup!!.getChildAt(defaultChecked) as RadioButton
        initCheckedView(defaultView)
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioBtn = radioGroup.findViewById<RadioButton>(checkedId)
            initCheckedView(radioBtn)
            // Resetting every child and then re-marking the selected one leaves exactly one
            // checked drawable. For example, choosing index 2 after index 0 clears 0 and marks 2.
            for (pos in 0 until radioGroup.childCount) {
                val radioButton = radioGroup.getChildAt(pos) as RadioButton
                initUnCheckedView(radioButton)
            }
            initCheckedView(radioBtn)
            defaultChecked = radioBtn.tag as Int
        }

        // Selections alone do not notify. The last chosen index, or the initial one if none was
        // chosen, is reported when the dialog is cancelled.
        dialog.setOnCancelListener { dialog ->
            listener.checked(defaultChecked)
        }
    }

    private fun initCheckedView(radioButton: RadioButton) {
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableChecked, null)
    }

    private fun initUnCheckedView(radioButton: RadioButton) {
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUnchecked, null)
    }

    interface CheckedListener {
        fun checked(position: Int)
    }

    class Builder constructor(var context: Context) {

        lateinit var type: String
        lateinit var list: List<String>
        lateinit var listener: CheckedListener
        var defaultChecked = 0

        fun type(type: String): Builder {
            this.type = type
            return this
        }

        fun data(list: List<String>): Builder {
            this.list = list
            return this
        }

        fun listener(listener: CheckedListener): Builder {
            this.listener = listener
            return this
        }

        fun defaultChecked(position: Int): Builder {
            this.defaultChecked = position
            return this
        }

        fun create(): CommonDialogSingleSelected {
            val dialog = CommonDialogSingleSelected()
            dialog.build(this)
            return dialog
        }
    }

}
