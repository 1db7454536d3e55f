/*
 * Shows a keyword dialog as soon as a context-taking constructor runs. Each field accepts only
 * CJK, Latin letters, digits or underscore, up to five characters, and up to two existing keywords
 * are prefilled. On confirm, the non-empty texts of every child of ll_container are collected in
 * child order and passed to Result.commit. addView appends further fields to that container, and
 * backspace on an empty added field removes it again.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText

import com.blankj.utilcode.util.SizeUtils
import com.google.android.gms.common.util.CollectionUtils
import com.if1001.shuixibao.R

class GroupKeywordDialog {
    private var keywords: List<String> = ArrayList()
    private var regex = Regex("^[\\u4e00-\\u9fa5_a-zA-Z0-9]+\$")
    private val NUM = 2
    private lateinit var context: Context
    private lateinit var alertDialog: AlertDialog
    private lateinit var container: LinearLayout
    private lateinit var listener: Result

    /**
     * Does not call init, so the lateinit fields stay unset and addView or the keyword getter
     * would throw until a dialog is built.
     */
    constructor() {}
    constructor(context: Context, listener: Result) {
        this.context = context
        this.listener = listener
        init()
    }

    constructor(context: Context, list: List<String>, listener: Result) {
        this.context = context
        this.keywords = list
        this.listener = listener
        init()
    }

    private fun init() {
        val inflate = LayoutInflater.from(context)
                .inflate(R.layout.if_dialog_group_keyword, null, false)!!
        alertDialog = AlertDialog.Builder(context)
                .setView(inflate)
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .setPositiveButton("确定") { dialog, _ ->
                    container.requestFocus()
                    // The getter runs at click time, so it reflects fields added or removed
                    // through addView.
                    listener.commit(keyword)
                }
                .create()
        alertDialog.window!!.setBackgroundDrawableResource(R.drawable.if_bg_corner_radius_15_fff)
        // show must come before the lookups below: the custom view is only attached once the
        // dialog is created during show, and the !! lookups would throw on null.
        alertDialog.show()
        container = alertDialog.findViewById<LinearLayout>(R.id.ll_container)!!
        val etKeyword = alertDialog.findViewById<AppCompatEditText>(R.id.et_keyword)!!
        val etKeyword2 = alertDialog.findViewById<AppCompatEditText>(R.id.et_keyword2)!!
        setFilter(etKeyword)
        setFilter(etKeyword2)

        // Prefill goes through the filters, so an over-long keyword such as abcdefg shows as abcde
        // and one containing a space is dropped. A list of three or more throws after the dialog
        // is already shown.
        if (!CollectionUtils.isEmpty(keywords)) {
            when (keywords.size) {
                1 -> {
                    etKeyword.setText(keywords[0])
                    etKeyword.setSelection(etKeyword.length())
                }
                2 -> {
                    etKeyword.setText(keywords[0])
                    etKeyword2.setText(keywords[1])
                    etKeyword2.setSelection(etKeyword2.length())
                }
                else -> {
                    throw RuntimeException("关键字最多两个");
                }
            }
        }
    }

    private val keyword: List<String>
        get() {
            val keyword: MutableList<String> = ArrayList()

            // Every child must be an AppCompatEditText or the cast throws. Empty fields are
            // skipped and duplicates are kept, e.g. fields 水, empty, abc give [水, abc].
            for (i in 0 until container!!.childCount) {
                val childAt = container.getChildAt(i) as AppCompatEditText
                if (!TextUtils.isEmpty(childAt.text.toString())) {
                    keyword.add(childAt.text.toString())
                }
            }
            return keyword
        }

    fun addView() {
        val editText = AppCompatEditText(context)
        initEditAttr(editText)
        setFilter(editText)
        container.addView(editText)
        editText.requestFocus()
        // The LinearLayout params exist only once container.addView has attached the field, so
        // this must follow it.
        val layoutParams = editText.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        editText.layoutParams = layoutParams
        // Returning false lets the default editor action still run after focus is cleared.
        editText.setOnEditorActionListener { _, i, event ->
            if (i == EditorInfo.IME_ACTION_SEND
                    || i == EditorInfo.IME_ACTION_DONE
                    || (event != null
                            && KeyEvent.KEYCODE_ENTER == event.keyCode
                            && KeyEvent.ACTION_DOWN == event.action)) {
                editText.clearFocus()
            }
            false
        }

        // Backspace on an empty field removes it
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Only the ACTION_DOWN of the key is checked, so one press removes the field once,
                // and only when it is already empty; false lets the key still reach the field.
                if (event.action == KeyEvent.ACTION_DOWN && editText.text.toString().length == 0) {
                    container.removeView(editText)
                    container.requestLayout()
                }
            }
            false
        }
    }

    private fun initEditAttr(editText: AppCompatEditText) {
        editText.setBackgroundResource(R.drawable.if_bg_group_keyword)
        editText.setTextColor(Color.parseColor("#ff333333"))
        editText.setHintTextColor(Color.parseColor("#ffb3bdc9"))
        editText.setSingleLine(true)
        editText.gravity = Gravity.CENTER
        editText.minWidth = SizeUtils.dp2px(76f)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        editText.hint = "关键字"
    }

    /**
     * Replaces the field's filters with the character filter first and a five-character cap
     * second. The regex sees only the inserted chunk, so pasting ab c inserts nothing, while
     * deletions pass because an empty replacement stays empty.
     */
    private fun setFilter(editView:AppCompatEditText) {
        //中英数字过滤
        val filter = InputFilter{ source, _, _, _, _, _ ->
            if (!regex.matches(source)) {
                ""
            } else source
        }
        //整合字数限制过滤
        editView.filters = arrayOf(filter, InputFilter.LengthFilter(5))// 过滤器
    }

    /**
     * 定义一个接口
     */
    interface Result {
        // 用来接受成功的数据
        fun commit(list: List<String>)
    }
}
