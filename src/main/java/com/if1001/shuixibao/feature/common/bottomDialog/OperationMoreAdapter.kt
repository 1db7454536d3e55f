/*
 * Renders MenuItem rows in the bottom sheet with their label and icon. When the adapter's status
 * is 2, a row labelled exactly 禁言 is greyed out, swapped to a disabled icon and made unclickable;
 * 取消禁言 is not affected.
 */
package com.if1001.shuixibao.feature.common.bottomDialog

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.shuixibao.R

class OperationMoreAdapter(var status: Int) : BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.if_item_common_menu) {
    override fun convert(helper: BaseViewHolder?, item: MenuItem?) {
        helper!!.setText(R.id.tv_menu, item!!.name)
            .setImageResource(R.id.iv_menu, item.resId)
        if(status == 2 && item.name == "禁言"){
            helper.setTextColor(R.id.tv_menu, Color.parseColor("#ffb3bdc9"))
            helper.setImageResource(R.id.iv_menu, R.mipmap.ic_group_ban_unable)
            helper.itemView.isEnabled = false
        }else{
            // Rows are recycled, so a row disabled for 禁言 must be re-enabled when it is bound to
            // any other item.
            helper.itemView.isEnabled = true
        }
    }
}
