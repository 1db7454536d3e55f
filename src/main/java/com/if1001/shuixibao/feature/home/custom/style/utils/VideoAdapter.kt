/*
 * Binds each StyleItemBean to a full-height page that holds a JzvdStd player, the author avatar,
 * counts and action buttons, and registers child clicks for the host. The host sets the play
 * position before rows are bound, and only the matching row starts playback. The stored user id
 * hides or disables follow and reward on the user's own works.
 */
package com.if1001.shuixibao.feature.home.custom.style.utils

import android.view.ViewGroup
import android.widget.ImageView

import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean
import com.if1001.shuixibao.utils.number.NumberUtil

/**
 *
 *  desc : 视频列表的CDAdapter
 */
class VideoAdapter : BaseQuickAdapter<StyleItemBean, BaseViewHolder> (R.layout.if_layout_item_style_video){

    /**
     * Layout position of the row that may start playback, 0 by default, so the first row plays
     * unless a position is set.
     */
    private var playIndex = 0
    /**
     * Read once when the adapter is created and 0 when no uid is stored, so later changes to the
     * stored uid are not seen.
     */
    private val  userId = PreferenceUtil.getInstance().getInt("uid", 0)

    // 设置播放的位置信息
    fun setPlayPosition(position: Int){
        // Affects only rows bound after this call, and rows already on screen are not restarted
        // here.
        playIndex = position
    }

    override fun convert(helper: BaseViewHolder?, item: StyleItemBean?) {
        helper!!.addOnClickListener(R.id.iv_back)
                .addOnClickListener(R.id.tvGroupName)
                .addOnClickListener(R.id.img_user_bean)
                .addOnClickListener(R.id.img_user_add)
                .addOnClickListener(R.id.img_user_like)
                .addOnClickListener(R.id.img_user_comment)
                .addOnClickListener(R.id.tv_user_more)
                .addOnClickListener(R.id.img_user_pic)
        helper.setText(R.id.tvGroupName, item!!.groupName)
                .setText(R.id.tv_user_like_num, NumberUtil.convertString(item.loveNum))
                .setText(R.id.tv_user_comment_num, NumberUtil.convertString(item.commentNum))
                .setText(R.id.tv_user_bean_num, NumberUtil.convertString(item.giftNum))
                .setText(R.id.tv_user_name, item.nickname)
                .setText(R.id.tv_user_content, item.name)

        // Makes every row as tall as its parent, so each video fills one page.
        val params: ViewGroup.LayoutParams = helper.itemView.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT

        // The follow button is hidden on the user's own works. Otherwise it shows a check or a
        // plus icon according to isFocus.
        if (userId == item.uid){
            helper.setGone(R.id.img_user_add, false)
        }else{
            helper.setGone(R.id.img_user_add, true)
            if (item.isFocus){
                helper.setImageResource(R.id.img_user_add, R.mipmap.ic_gou)
            }else{
                helper.setImageResource(R.id.img_user_add, R.mipmap.ic_add)
            }
        }

        // like is an Int flag: only 1 shows the red heart, and any other value shows the white
        // one.
        if (item.like == 1) helper.setImageResource(R.id.img_user_like, R.mipmap.icon_heart_red_big)
        else helper.setImageResource(R.id.img_user_like, R.mipmap.icon_heart_white_big)

        if (item.isReward) {
            helper.setImageResource(R.id.img_user_bean, R.mipmap.ic_foguo)
        }else {
            helper.setImageResource(R.id.img_user_bean, R.mipmap.ic_foguo)
        }
        helper.getView<ImageView>(R.id.img_user_bean).isEnabled = userId != item.uid
        val videoPlayer: JzvdStd = helper.getView(R.id.mMyVideoPlayer)

        // 这里把封面图的宽高设置为JzvdStd的宽高
        videoPlayer.posterImageView.layoutParams.height = videoPlayer.height
        // View width and height are 0 before layout, so on a row's first bind the poster can get
        // zero size.
        videoPlayer.posterImageView.layoutParams.width = videoPlayer.width

        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.cover)
                .into(videoPlayer.posterImageView)

        videoPlayer.setUp(ApiPath.getBaseImageUrl() + item.cover, "", JzvdStd.SCREEN_NORMAL)

        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.userAvatar)
                .placeholder(R.mipmap.login_icon_logo)
                .into(helper.getView<ImageView>(R.id.img_user_pic))

        // For example, with playIndex 2 only the third row starts playing when it is bound.
        if (playIndex == helper.layoutPosition)
            videoPlayer.startVideoAfterPreloading()
    }
}
