/*
 * Binds each popular circle to a card with a shadow, cover image, title, optional slogan and a
 * count line. Taps on like, comment and share are only registered here; the adapter's child-click
 * listener handles them by view id.
 */
package com.if1001.shuixibao.feature.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.PopularGroup
import com.if1001.shuixibao.utils.CommonUtils
import com.if1001.shuixibao.utils.ShadowDrawable
import com.if1001.shuixibao.utils.number.NumberUtil

class GroupAdapter : BaseQuickAdapter<PopularGroup, BaseViewHolder>(R.layout.if_item_cate_group) {
    override fun convert(helper: BaseViewHolder, item: PopularGroup) {
        helper.addOnClickListener(R.id.tv_like)
            .addOnClickListener(R.id.tv_comment)
            .addOnClickListener(R.id.tv_share)
        // Redraws the card background with a white fill, a translucent grey shadow color and dp
        // sizes converted for the current screen density.
        ShadowDrawable.setShadowDrawable(
            helper.itemView, Color.parseColor("#FFFFFF"), CommonUtils.dp2px(8f),
            Color.parseColor("#29909090"), CommonUtils.dp2px(2f), 0, 0
        )
        // The cover path is relative and is joined to the base image URL. When it is empty,
        // nothing is loaded and the ImageView is left unchanged.
        if (!TextUtils.isEmpty(item.circle_cover)) {
            Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.circle_cover).into(helper.getView<View>(R.id.iv_circle_img) as ImageView);
        }

        if (!TextUtils.isEmpty(item.circle_name)) {
            helper.setText(com.if1001.sdk.R.id.tv_title, item.circle_name)
        }
        // An empty or null slogan hides its view so it takes no space. Otherwise the view is shown
        // and filled.
        if (TextUtils.isEmpty(item.slogan)) {
            helper.setGone(R.id.tv_slogan,false)
        } else {
            helper.setGone(R.id.tv_slogan,true)
            helper.setText(R.id.tv_slogan, item.slogan);
        }

        // Puts the participant count first and the check-in count second into the format string,
        // each after conversion by NumberUtil.
        var label:String = String.format(mContext.resources.getString(R.string.if_punch_take_num),
            NumberUtil.convertString(item.partake_num),
            NumberUtil.convertString(item.clock_num))
        helper.setText(R.id.tv_label,label)
    }
}
