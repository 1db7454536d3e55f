/*
 * Binds each string item as an image source that Glide loads, and flags the delete icon for
 * child-click handling.
 */
package com.if1001.shuixibao.feature.home.group.report.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.shuixibao.R

class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.if_item_report_image) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val builder: RequestBuilder<Drawable> = Glide.with(mContext).load(item)

        // The holder is force-unwrapped, so a null holder throws before anything is shown.
        builder.into(helper!!.getView<ImageView>(R.id.iv_item))

        helper.addOnClickListener(R.id.iv_delete)
    }

}
