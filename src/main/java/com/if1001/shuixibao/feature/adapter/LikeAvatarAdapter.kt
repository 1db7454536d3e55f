/*
 * Loads each liker's avatar from the base image URL. An item view is enabled only when the
 * constructor uid equals the stored "uid" preference; if none is stored, the preference reads as
 * 0.
 */
package com.if1001.shuixibao.feature.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.Avatarbean

class LikeAvatarAdapter(var uid:Int) : BaseQuickAdapter<Avatarbean, BaseViewHolder>(R.layout.if_item_avatar) {

    override fun convert(helper: BaseViewHolder?, item: Avatarbean?) {

        // Both parameters are forced non-null here, so a null holder or item throws.
        Glide.with(mContext)
            .load(ApiPath.getBaseImageUrl() +item!!.avatar).into(helper!!.getView<ImageView>(R.id.ivAvatar))

        // Only the owner (matching the logged-in uid) can interact with the item
        helper.itemView.isEnabled = uid == PreferenceUtil.getInstance().getInt("uid",0)
    }
}
