/*
 * Binds one group tile in a nested strip, showing the cover image, name, hot value with a 人 suffix
 * and a tag marker. A tap on the tile opens that group's detail screen with its id.
 */
package com.if1001.shuixibao.feature.home.custom.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.custom.entity.GroupItemBean
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity
import com.if1001.shuixibao.utils.number.NumberUtil
import unnamed.GlideUtils

class HomeGroupAdapter : BaseQuickAdapter<GroupItemBean, BaseViewHolder>(R.layout.if_item_home_user_group) {
    override fun convert(helper: BaseViewHolder?, item: GroupItemBean?) {
        // A null or empty cover becomes an empty string, so the image request then uses only the
        // base image URL.
        val url = if (TextUtils.isEmpty(item!!.cover)) "" else item.cover
        GlideUtils.loadImage(mContext, ApiPath.getBaseImageUrl() + url,
                helper!!.getView<ImageView>(R.id.groupAvatar))
        helper.setText(R.id.tvGroupName, item.name)
        helper.setText(R.id.tvNumber, NumberUtil.convertString(item.hotValue)+"人")
        // The tag view is visible only when role is 1 and set to GONE for any other role.
        helper.setGone(R.id.ivTag, item.role == 1)
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                GroupDetailActivity.start(mContext, item.id)
            }
        })
    }
}
