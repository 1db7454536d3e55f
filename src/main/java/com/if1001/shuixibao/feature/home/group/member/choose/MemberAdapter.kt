/*
 * Binds each member bean to a list row. Glide loads the avatar from the base image URL joined with
 * the head image path, and falls back to the no-data image while loading or on error. The row then
 * shows the name and a role tag whose text and background depend on the role code.
 */
package com.if1001.shuixibao.feature.home.group.member.choose

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.MemberBean

class MemberAdapter : BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.if_item_choose_member) {


    override fun convert(helper: BaseViewHolder?, item: MemberBean?) {
        // These keep their empty defaults for any role other than 1 or 2.
        var label = ""
        var labelRes = 0
        // The item is asserted non-null, so a null item throws here.
        when (item!!.urole) {
            1 -> {
                label = "圈主"
                labelRes = R.drawable.if_shape_tag_1
            }
            2 -> {
                label = "副圈主"
                labelRes = R.drawable.if_shape_tag_2
            }
        }
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.uheadimg)
                .placeholder(R.mipmap.if_bg_no_data)
                .error(R.mipmap.if_bg_no_data)
                .into(helper!!.getView<ImageView>(R.id.iv_avatar))

        // In this adapter library, setGone shows the view when its flag is true, so the tag is
        // hidden only when the role is 3.
        helper.setText(R.id.tv_name, item.uname)
                .setText(R.id.tv_label, label)
                .setBackgroundRes(R.id.tv_label, labelRes)
                .setGone(R.id.tv_label, item.urole != 3)
    }

}
