/*
 * Binds IconBean items into if_item_icon cells, each showing the item's name and an image loaded
 * from its iconUrl as given, with no base URL prefix.
 */
package com.if1001.shuixibao.feature.home.custom.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.utils.DisplayUtils
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.custom.bean.IconBean
import unnamed.GlideUtils

class HomeIconAdapter(minorIconList: List<IconBean>) :
    BaseQuickAdapter<IconBean, BaseViewHolder>(R.layout.if_item_icon, minorIconList) {


    /**
     * Computed once per adapter as a third of the screen width minus 16dp, truncated; e.g. a
     * 1080px screen at 3x density gives (1080 - 48) / 3 = 344px.
     */
    private var mItemSize: Int = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(16f)) / 3

    override fun convert(helper: BaseViewHolder?, item: IconBean) {

        helper?.itemView?.layoutParams?.width = mItemSize

        helper?.setText(com.if1001.sdk.R.id.tv_title, item.name)
        GlideUtils.loadImage(mContext, item.iconUrl, helper!!.getView(R.id.iv_cover) as ImageView)
    }
}
