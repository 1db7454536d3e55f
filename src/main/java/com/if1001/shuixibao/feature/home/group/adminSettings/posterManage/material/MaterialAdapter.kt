/*
 * Binds each poster material into a quick-adapter row. A shared flag set through isDelete decides
 * whether every row shows its delete tag, and Glide loads the row image from a local path or from
 * a server path. Changing the flag does not rebind rows already on screen; only later binds pick
 * it up.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView

class MaterialAdapter: BaseQuickAdapter<PosterMaterialEntity, BaseViewHolder>(R.layout.if_item_poster_build_material) {
    private var isDelete = false
    fun isDelete(isDelete: Boolean) {
        this.isDelete = isDelete
    }

    override fun convert(helper: BaseViewHolder?, item: PosterMaterialEntity?) {
        helper!!.setGone(R.id.iv_del_tag, isDelete)
        // Tag clicks go to the adapter's child-click listener, where the caller gets the row
        // position.
        helper.addOnClickListener(R.id.iv_del_tag)
        val ivImage = helper.getView<CustomRoundAngleImageView>(R.id.iv_image)
        // Local items (id 0) carry a full image path; server items need the base URL
        if (item!!.id == 0) {
            Glide.with(mContext).load(item.image).into(ivImage)
        } else {
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.image).into(ivImage)
        }
    }

}
