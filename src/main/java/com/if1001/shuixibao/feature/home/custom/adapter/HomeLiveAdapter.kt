/*
 * Renders live-stream rows from if_item_home_live with a cover loaded from the base image URL plus
 * the item's relative path, a viewer count formatted by NumberUtil with a 人 suffix, and the stream
 * and group names.
 */
package com.if1001.shuixibao.feature.home.custom.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.custom.entity.LiveItemBean
import com.if1001.shuixibao.utils.number.NumberUtil
import unnamed.GlideUtils

/**
 * No list is passed to the base adapter, so rows appear only once data is supplied through it.
 */
class HomeLiveAdapter : BaseQuickAdapter<LiveItemBean, BaseViewHolder>(R.layout.if_item_home_live) {


    override fun convert(helper: BaseViewHolder?, item: LiveItemBean?) {

        //封面
        GlideUtils.loadImage(
                mContext,
                ApiPath.getBaseImageUrl() + item!!.cover,
                helper!!.getView(R.id.ivLiveCover) as ImageView)

        //观看人数
        helper.setText(R.id.tvNumber, "${NumberUtil.convertString(item.viewNum)}人")
        //名称
        helper.setText(R.id.tvLiveName, item.name)
        //分组名
        helper.setText(R.id.tvGroupName, item.groupName)
    }

}
