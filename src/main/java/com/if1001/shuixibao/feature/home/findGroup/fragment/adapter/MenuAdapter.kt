/*
 * Binds each CategoryEntity to one menu row, loading its thumbnail with Glide and showing its
 * category name as the title.
 */
package com.if1001.shuixibao.feature.home.findGroup.fragment.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.CategoryEntity

class MenuAdapter : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.if_menu_find_group_item) {
    override fun convert(helper: BaseViewHolder, item: CategoryEntity) {
        // The thumb path is appended to the base image URL; a grey circle shows while loading, and
        // the app logo shows if loading fails.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.thumb).placeholder(R.drawable.if_circle_grey).error(R.mipmap.app_logo)
            .into(helper.getView<View>(R.id.iv_image) as ImageView)
        // A null or empty category_name shows as blank text; the title id comes from the SDK's R
        // class.
        helper.setText(com.if1001.sdk.R.id.tv_title, if (TextUtils.isEmpty(item.category_name)) "" else item.category_name)
    }
}
