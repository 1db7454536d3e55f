/*
 * Binds category items to a menu list and highlights one row. The row whose layout position equals
 * selectItem shows tvLabel and a theme-colored title. Every other row hides the label and uses the
 * plain text color. A change to selectItem only shows on rows bound afterwards, so the adapter
 * must be refreshed after setting it.
 */
package com.if1001.shuixibao.feature.home.square.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.CategoryEntity

class CategoryMenuAdapter : BaseQuickAdapter<CategoryEntity,BaseViewHolder>(R.layout.if_item_category_menu){
    //claim to select position from adapter
    var selectItem = 0

    override fun convert(helper: BaseViewHolder?, item: CategoryEntity?) {
        val curPosition = helper!!.layoutPosition
        helper.setText(R.id.tvTitle,item!!.category_name)
        if (curPosition == selectItem){
            helper.setVisible(R.id.tvLabel,true)
                .setTextColor(R.id.tvTitle, mContext.resources.getColor(com.if1001.shuixibao.R.color.if_app_theme_color))
        }else{
            helper.setVisible(R.id.tvLabel,false)
                .setTextColor(R.id.tvTitle, mContext.resources.getColor(com.if1001.shuixibao.R.color.if_color_333333))
        }
    }

}
