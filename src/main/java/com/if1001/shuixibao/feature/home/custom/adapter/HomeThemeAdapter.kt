/*
 * Renders theme rows from if_item_home_user_theme with cover, name, group name and a type tag, and
 * opens the theme's detail screen on tap.
 */
package com.if1001.shuixibao.feature.home.custom.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.custom.entity.ThemeItemBean
import com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity
import unnamed.GlideUtils

class HomeThemeAdapter : BaseQuickAdapter<ThemeItemBean, BaseViewHolder>(R.layout.if_item_home_user_theme) {


    override fun convert(helper: BaseViewHolder?, item: ThemeItemBean?) {

        //封面
        GlideUtils.loadImage(
                mContext,
                ApiPath.getBaseImageUrl() + item!!.cover,
                helper!!.getView(R.id.ivThemeCover) as ImageView)

        //主题名
        helper.setText(R.id.tvName, item.name)
        //分组名
        helper.setText(R.id.tvGroupName, item.groupName)

        // Only type 2 gets the 闯关 tag; every other value, unknown ones included, falls back to 经典
        // with the level background.
        if (item.type == 2) {
            //闯关
            helper.setBackgroundRes(R.id.tvType, R.drawable.if_bg_tag_theme_normal)
                    .setText(R.id.tvType, "闯关")
        } else {
            //经典
            helper.setBackgroundRes(R.id.tvType, R.drawable.if_bg_tag_theme_level)
                    .setText(R.id.tvType, "经典")
        }

        // Set again on every bind, replacing the listener left by whichever item this recycled row
        // showed before, so a tap opens the current item.
        helper.itemView.setOnClickListener {
            ThemeDetailActivity.start(mContext,item.id,item.groupId,0)
        }
    }

}
