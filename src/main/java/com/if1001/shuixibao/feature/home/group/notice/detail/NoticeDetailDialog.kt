/*
 * Builds its view in onActivityCreated, not onCreateView, and installs it directly with
 * dialog.setContentView. The NoticeBean is kept both in a field and as a Parcelable argument, so a
 * re-created instance can restore it. The adapter's lifecycle owner falls back to the host
 * activity when none was passed. The content is parsed as a JSON array of RichTextItem; a parse
 * failure is only printed and leaves the list empty.
 */
package com.if1001.shuixibao.feature.home.group.notice.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.NoticeBean
import com.if1001.shuixibao.entity.RichTextItem
import com.if1001.shuixibao.feature.adapter.RichTextAdapter
import com.if1001.shuixibao.utils.DateUtils

/**
 * Full-screen dialog showing a NoticeBean's title, time and rich-text content. Use the
 * two-argument constructor; when the system re-creates the dialog with the no-arg one, data comes
 * back from the arguments and the host activity is the owner.
 */
class NoticeDetailDialog constructor(): DialogFragment() {
     /**
      * Null after system re-creation, since only the two-argument constructor sets it.
      */
     private var lifecycleOwner: LifecycleOwner? = null

    private var data: NoticeBean? = null
    private lateinit var mAdapter: RichTextAdapter

    constructor(lifecycleOwner: LifecycleOwner, data: NoticeBean):this(){
        this.lifecycleOwner = lifecycleOwner

        this.data = data
        // The "data" key must match the one read back in onActivityCreated.
        arguments = Bundle().apply { putParcelable("data", data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads its style when creating the dialog, so the style is set here in
        // onCreate, before that happens.
        setStyle(STYLE_NORMAL,R.style.if_dialog_fullScreen)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val view = LayoutInflater.from(context).inflate(R.layout.if_layout_dialog_notice,null,false)
         val tvClose = view.findViewById<TextView>(R.id.tv_close)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvTime = view.findViewById<TextView>(R.id.tv_time)
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        // The field is empty after re-creation, so the bean is reloaded from the arguments; if
        // both are missing, the next line throws.
        if (data == null) data = arguments?.getParcelable("data")
        tvTitle.text = data!!.title
        // Seconds to milliseconds: createTime 60 is formatted as 60000 ms.
        tvTime.text = DateUtils.sdf.format(data!!.createTime!!*1000)
        rv.layoutManager = LinearLayoutManager(context)
        mAdapter = RichTextAdapter(lifecycleOwner ?: requireActivity())
        rv.adapter = mAdapter

            /**
             * 格式化 [View,View]
             * 按 顺序添加到View 上
             */

            try {
                val rootList: List<RichTextItem> = JSON.parseArray(data!!.content, RichTextItem::class.java)
                mAdapter.replaceData(rootList)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        tvClose.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

               dismiss()

            }

        })
        // Replaces the dialog's content with the inflated view. Touching outside does not close
        // it; tv_close calls dismiss().
        dialog!!.setContentView(view)
        dialog!!.setCanceledOnTouchOutside(false)
    }
}
