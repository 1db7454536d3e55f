/*
 * Binds each StyleItemBean to a list row through BaseQuickAdapter. The cover is loaded with Glide
 * from the image base URL plus the item's relative path. The title, circle name and formatted play
 * and like counts are written into text views.
 */
package com.if1001.shuixibao.feature.home.custom.more.style.adapter

import android.annotation.SuppressLint
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean
import com.if1001.shuixibao.utils.number.NumberUtil

/**
 *
 *  desc :  专题作品的adapter
 */
class StyleAdapter : BaseQuickAdapter<StyleItemBean, BaseViewHolder>(R.layout.if_item_user_style_video){

    /**
     * Both arguments are force-unwrapped, so a null holder or item throws. Registering tvGroupName
     * as a child click lets the host's child click listener react to taps on the circle name.
     */
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder?, item: StyleItemBean?) {
        // 加载封面图
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item!!.cover)
                .placeholder(R.color.if_color_f1f1f1)
                .error(R.color.if_color_f1f1f1)
                .into(helper!!.getView<ImageView>(R.id.ivCover))

        // 专题名称
        helper.setText(R.id.tvTitle, item.name)
          // 专题圈子名称
        helper.setText(R.id.tvGroupName, item.groupName)
          // 次数的信息
        helper.setText(R.id.tvPlayInfo, NumberUtil.convertString(item.playNum)+"次播放 . " + NumberUtil.convertString(item.loveNum) + "次点赞")
        // 点击圈子的item监听
        helper.addOnClickListener(R.id.tvGroupName)

    }
}
