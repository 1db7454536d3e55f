/*
 * Binds one forum post card. The post name goes into an expandable text view, and up to three
 * media previews from the post's rich-text content, videos first and then images, fill a
 * three-column grid. View and comment counts and the group name are also shown. A tap on the card
 * opens the post detail, while the group name is a child click handled by the owning adapter's
 * listener.
 */
package com.if1001.shuixibao.feature.home.custom.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.adapter.AlbumAdapter
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean
import com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity
import com.if1001.shuixibao.utils.RichTextShowUtils
import com.if1001.shuixibao.utils.number.NumberUtil
import com.if1001.shuixibao.utils.view.ExpandableTextView

class HomeForumAdapter : BaseQuickAdapter<ForumItemBean, BaseViewHolder>(R.layout.if_item_home_forum) {

    /**
     * Read on every bind, so a value passed to setBackground applies to rows bound after the call.
     */
    private var background = R.drawable.if_bg_corner_radius_8_f8f8f8

    fun setBackground(resId: Int) {
        background = resId
    }

    override fun convert(helper: BaseViewHolder?, item: ForumItemBean?) {
        helper!!.addOnClickListener(R.id.tvGroupName)
        helper.itemView.setBackgroundResource(background)

        val etvContent = helper.getView<ExpandableTextView>(R.id.etvContent)
        etvContent.text = item!!.name
        RichTextShowUtils.getAudioList(item.content)
        val imageList = RichTextShowUtils.getImageList(item.content)
        val videoList = RichTextShowUtils.getVideoList(item.content)

        // 这里需要对帖子进行过滤，过滤出图片和视频列表
        val imageAndVideo = arrayListOf<String>()
        imageAndVideo.addAll(videoList)
        imageAndVideo.addAll(imageList)

        // Keeps at most the first three entries. For example, two videos and four images give both
        // videos and the first image.
        val dealImage = if (imageAndVideo.size > 3) imageAndVideo.subList(0, 3) else imageAndVideo

        // Passing false sets the audio view to GONE.
        helper.setGone(R.id.audio, false)
        helper.setText(R.id.viewNum, NumberUtil.convertString(item.viewNum))
        helper.setText(R.id.commentNum, NumberUtil.convertString(item.commentNum))
        helper.setText(R.id.tvGroupName, item.groupName)

        val rvImage = helper.getView<RecyclerView>(R.id.rvImage)
        // A new AlbumAdapter and a three-column grid are set up on every bind, replacing whatever
        // the recycled row held.
        var imageAdapter = AlbumAdapter()

        val images = ArrayList<String>()
        for (image in dealImage) {
            // Each stored media path is prefixed with the base image URL before display.
            images.add(ApiPath.getBaseImageUrl() + image)
        }

        imageAdapter.isShowDelete(false)
        rvImage.layoutManager = GridLayoutManager(mContext, 3)
        rvImage.adapter = imageAdapter
        imageAdapter.replaceData(images)

        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 进入帖子的详情
                ForumPostDetailActivity.start(mContext, item.groupId, item.id)
            }
        })

        helper.addOnClickListener(R.id.tvGroupName)
    }
}
