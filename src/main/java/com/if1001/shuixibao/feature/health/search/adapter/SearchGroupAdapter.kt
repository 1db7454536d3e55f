/*
 * Binds one search result row with the group's cover, its name and keyword tags. The tags are
 * built by splitting groupKeyword on commas and handing the parts to GroupKeywordAdapter.
 */
package com.if1001.shuixibao.feature.health.search.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.Group
import com.zhy.view.flowlayout.TagFlowLayout

class SearchGroupAdapter: BaseQuickAdapter<Group, BaseViewHolder>(R.layout.if_item_search_group) {
    override fun convert(helper: BaseViewHolder, item: Group) {
        val url = item.circle_cover
        Glide.with(mContext)
            .load(ApiPath.getBaseImageUrl()+url)
            .into(helper.getView<View>(R.id.iv_avatar) as ImageView)
        helper.setText(R.id.tv_name,item.circle_name)

        val tagContainer = helper.getView<TagFlowLayout>(R.id.tag_container)
        // A null or empty groupKeyword hides the tag row entirely.
        if (TextUtils.isEmpty(item.groupKeyword)){
            helper.setGone(R.id.tag_container,false)
        }else{
            helper.setGone(R.id.tag_container,true)
            try {
                // For example, "a,b" gives two tags, while "a," gives "a" plus an empty tag,
                // because split keeps the trailing empty part.
                val split = item.groupKeyword!!.split(",")
                tagContainer.adapter = GroupKeywordAdapter(mContext,split.toMutableList())
            }catch (e:Exception){
                // If building the tags throws, the row is hidden instead of showing partial tags.
                helper.setGone(R.id.tag_container,false)
            }
        }

    }
}
