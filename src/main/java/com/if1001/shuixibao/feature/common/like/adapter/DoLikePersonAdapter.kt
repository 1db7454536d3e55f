/*
 * Binds each DoLikePersonBean to a list row by loading the avatar with Glide and showing the name
 * and description. A tap opens one of two destinations, chosen by cid, which the owner sets before
 * rows are bound.
 */
package com.if1001.shuixibao.feature.common.like.adapter

import android.annotation.SuppressLint
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.common.like.DoLikePersonBean
import com.if1001.shuixibao.imp.SessionEventHelper
import com.if1001.shuixibao.utils.router.Router

class DoLikePersonAdapter : BaseQuickAdapter<DoLikePersonBean, BaseViewHolder>(R.layout.if_item_like_person) {

  /**
   * Zero selects the person-detail page on tap; any other value is passed with the person's id to
   * the session listener.
   */
  var cid = 0

  @SuppressLint("CheckResult")
  override fun convert(helper: BaseViewHolder?, item: DoLikePersonBean?) {
    // The stored avatar is appended to the base image URL, so a bean holding "a.png" loads
    // ApiPath.getBaseImageUrl() + "a.png".
    Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item!!.avatar).into(helper!!.getView<ImageView>(R.id.iv_avatar))
    helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_desc, item.desc)
    helper.itemView.setOnClickListener {
     if (cid == 0){//个人主页
       Router.goPersonDetail(mContext, item.id)
     }else{//im
        SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, item.id,cid)
     }
    }
  }
}
