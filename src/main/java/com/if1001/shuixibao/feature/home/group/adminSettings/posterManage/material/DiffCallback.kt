package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material

import androidx.recyclerview.widget.DiffUtil
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity

/** Rows are the same material when their ids match; their content is the same when the image is. */
class DiffCallback : DiffUtil.ItemCallback<PosterMaterialEntity>() {
    override fun areItemsTheSame(oldItem: PosterMaterialEntity, newItem: PosterMaterialEntity): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PosterMaterialEntity, newItem: PosterMaterialEntity): Boolean = oldItem.image == newItem.image
}
