/*
 * Binds a popular group to its card. The cover is loaded with Glide from the base image URL plus
 * the group's relative cover path. The card also shows the name and an optional slogan, plus a
 * label built from the participant and check-in counts. Each field is touched only when its data
 * is present, except the count label, which is always set.
 */
package com.if1001.shuixibao.feature.home.square.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.PopularGroup
import com.if1001.shuixibao.utils.number.NumberUtil

class SquareGroupAdapter : BaseQuickAdapter<PopularGroup,BaseViewHolder>(R.layout.if_item_square_group){
    override fun convert(helper: BaseViewHolder?, item: PopularGroup?) {

        if (!TextUtils.isEmpty(item!!.circle_cover)){
            val request = Glide.with(mContext).load(ApiPath.getBaseImageUrl()+item.circle_cover)
            val ivCircleImg = helper!!.getView<View>(R.id.iv_circle_img) as ImageView
            request.into(ivCircleImg)
        }

        // An empty name leaves the title view as it was.
        if (!TextUtils.isEmpty(item.circle_name))
            helper!!.setText(com.if1001.sdk.R.id.tv_title,item.circle_name)

        // In BaseViewHolder.setGone the boolean means visible, so false removes the slogan row and
        // true shows it.
        if (TextUtils.isEmpty(item.slogan)){
            helper!!.setGone(R.id.tv_slogan,false)
        }else{
            helper!!.setGone(R.id.tv_slogan,true)
            helper.setText(R.id.tv_slogan,item.slogan)
        }


        // Both counts pass through NumberUtil.convertString and fill the two placeholders of
        // if_punch_take_num in order: participants first, then check-ins.
        val format =String.format(mContext.resources.getString(R.string.if_punch_take_num),NumberUtil.convertString(item.partake_num),NumberUtil.convertString(item.clock_num))
        helper.setText(R.id.tv_label,format)


    }
}
