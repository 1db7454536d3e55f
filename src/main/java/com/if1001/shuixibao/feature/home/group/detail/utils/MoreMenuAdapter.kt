/*
 * Binds each MoreMenuBean into one if_item_more_menu row, setting its category text and image.
 */
package com.if1001.shuixibao.feature.home.group.detail.utils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.group.detail.bean.MoreMenuBean

class MoreMenuAdapter : BaseQuickAdapter<MoreMenuBean, BaseViewHolder>(R.layout.if_item_more_menu) {

    override fun convert(helper: BaseViewHolder?, item: MoreMenuBean?) {
        helper!!.setText(R.id.tv_name, item!!.category)
        helper.setImageResource(R.id.iv_image, item.resId)
        // Any nonzero num, negative values included, shows the count badge with that number. A
        // zero num hides the badge.
        if (item.num != 0) {
            helper.setText(R.id.tv_msg_num, "" + item.num)
            helper.setGone(R.id.tv_msg_num, true)
        } else {
            helper.setGone(R.id.tv_msg_num, false)
        }

    }
}
