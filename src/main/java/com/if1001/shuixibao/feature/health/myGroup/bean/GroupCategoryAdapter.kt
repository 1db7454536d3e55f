/*
 * Binds a sectioned list of groups. Header rows show a title. Content rows show a shadowed card
 * with the group's cover, name, joined tag and slogan. GroupSection supplies both kinds of row,
 * and tapping a card opens GroupDetailActivity for that group.
 */
package com.if1001.shuixibao.feature.health.myGroup.bean

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.R
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.entity.Group
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity
import com.if1001.shuixibao.utils.CommonUtils
import com.if1001.shuixibao.utils.RepeatClickUtils
import com.if1001.shuixibao.utils.ShadowDrawable

class GroupCategoryAdapter(layoutResId:Int,sectionHeadResId:Int,data:MutableList<GroupSection>):  BaseSectionQuickAdapter<GroupSection,BaseViewHolder>(layoutResId,sectionHeadResId, data) {
    override fun convertHead(helper: BaseViewHolder?, item: GroupSection?) {
        // Header and content rows both write into the sdk's tv_title id, so both layouts need that
        // view.
        helper!!.setText(R.id.tv_title,item!!.header)
    }

    override fun convert(helper: BaseViewHolder?, item: GroupSection?) {
            // The shadow background is reapplied on every bind, with dp sizes converted to pixels.
            ShadowDrawable.setShadowDrawable(
                 helper!!.itemView,
                Color.parseColor("#FFFFFF"),
                CommonUtils.dp2px(8f),
                 Color.parseColor("#29909090"),
                CommonUtils.dp2px(2f),
                0,
                0
            );
         // Content rows carry their Group in t, while header rows are routed to convertHead.
         val bean: Group =    item!!.t

        // circle_cover is a relative path appended to the base image URL, and the grey color shows
        // until the image loads.
        Glide.with(mContext)
            .load(ApiPath.getBaseImageUrl()+bean.circle_cover)
            .placeholder(com.if1001.shuixibao.R.color.if_color_f1f1f1)
            .into(helper.getView<ImageView>(com.if1001.shuixibao.R.id.iv_circle_img))
        // The join tag is visible only when isJoin is true, otherwise it is GONE.
        helper.setGone(com.if1001.shuixibao.R.id.img_tag,bean.isJoin)
        helper?.setText(R.id.tv_title,bean.circle_name)
        helper?.setGone(com.if1001.shuixibao.R.id.tv_label,!TextUtils.isEmpty(bean.slogan))
        helper?.setText(com.if1001.shuixibao.R.id.tv_label,bean.slogan)

        // The listener is replaced on every bind, so a recycled card opens the group it currently
        // shows, passing its id under the extra "id".
        helper.itemView.setOnClickListener((object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (!RepeatClickUtils.isRepeatClick()){
                    var intent = Intent(mContext, GroupDetailActivity::class.java)
                    intent.putExtra("id",bean.id)
                    mContext.startActivity(intent)
                }
            }

        }))

    }

}
