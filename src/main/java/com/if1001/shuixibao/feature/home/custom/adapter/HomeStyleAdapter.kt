/*
 * Renders user-style video rows from if_item_home_user_style_video with a cover loaded through
 * Glide, the title, the group name and a play-and-like summary line.
 */
package com.if1001.shuixibao.feature.home.custom.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean
import com.if1001.shuixibao.utils.number.NumberUtil

class HomeStyleAdapter : BaseQuickAdapter<StyleItemBean, BaseViewHolder>(R.layout.if_item_home_user_style_video) {

    /**
     * Lint's CheckResult is silenced because the Target returned by into() is not kept.
     */
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder?, item: StyleItemBean?) {
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item!!.cover)
                .placeholder(R.color.if_color_f1f1f1)
                .error(R.color.if_color_f1f1f1)
                .into(helper!!.getView<ImageView>(R.id.ivCover))
        helper.setText(R.id.tvTitle, item.name)
        helper.setText(R.id.tvGroupName, item.groupName)
        // Both counts go through NumberUtil.convertString before being joined as "<plays>次播放 .
        // <likes>次点赞".
        helper.setText(R.id.tvPlayInfo, "${NumberUtil.convertString(item.playNum)}次播放 . ${NumberUtil.convertString(item.loveNum)}次点赞")
    }

}
