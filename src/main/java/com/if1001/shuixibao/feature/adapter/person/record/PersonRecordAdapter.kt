/*
 * Binds each RecordEntity into a list row: like, reward and comment counts, up to five liker
 * avatars, text, a circle label, a grid of video and images, and an mp3 player row when an mp3 URL
 * is present. In init the adapter registers itself as the AudioController's listener. The
 * controller then calls back with a row position to move that row's time bar, time texts and play
 * icon. onItemChildClick, fired by a row's play button, pauses or starts playback through the
 * controller. Play status and start time are written onto the RecordEntity objects in mData, so
 * they survive while the row is off screen.
 */
package com.if1001.shuixibao.feature.adapter.person.record

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.common.util.CollectionUtils
import com.if1001.sdk.function.net.ApiPath
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.AlbumBean
import com.if1001.shuixibao.entity.RecordEntity
import com.if1001.shuixibao.feature.adapter.GridViewAdapter
import com.if1001.shuixibao.feature.adapter.LikeAvatarAdapter
import com.if1001.shuixibao.feature.common.audio.AudioController
import com.if1001.shuixibao.feature.common.audio.AudioController.AudioControlListener
import com.if1001.shuixibao.feature.common.like.DoLikePersonActivity
import com.if1001.shuixibao.utils.DateUtils
import com.if1001.shuixibao.utils.RecyclerUtil
import com.if1001.shuixibao.utils.media.Callback
import com.if1001.shuixibao.utils.media.MediaUtils
import com.if1001.shuixibao.utils.number.NumberUtil
import com.if1001.shuixibao.utils.view.ExpandableTextView
import com.if1001.shuixibao.utils.view.OverlapLinearManager
import java.util.Date
import java.util.Objects

/**
 * 个人页面记录
 */
class PersonRecordAdapter(
        var lifecycleOwner: LifecycleOwner,
        /**
         * 音频播放控制器
         */
        var controller: AudioController) : BaseQuickAdapter<RecordEntity, BaseViewHolder>(R.layout.if_item_person_record_with_tips), LifecycleOwner, AudioControlListener {
    /**
     * Assigned once in init from the LifecycleOwner passed in, so the adapter reports that owner's
     * lifecycle as its own.
     */
    private var lifecycle: Lifecycle?

    override fun getLifecycle(): Lifecycle {
        // init always assigns the field during construction, so this assertion holds for any call
        // made after the adapter exists.
        return lifecycle!!
    }

    /**
     * BaseQuickAdapter calls this for every bind, including recycled rows, so both helpers must
     * reset every view they touch rather than rely on earlier state.
     */
    override fun convert(helper: BaseViewHolder, item: RecordEntity) {
        operationUi(helper, item)
        showNormalDataWithTips(helper, item)
    }

    /**
     * 处理点赞打赏评论和头像列表
     */
    private fun operationUi(helper: BaseViewHolder, item: RecordEntity) {
        // The stored uid defaults to 0 when absent, and it is compared with the record's author;
        // on the user's own records the reward button is disabled.
        val isMe = PreferenceUtil.getInstance().getInt("uid", 0) == item.uid
        val rewardView = helper.getView<View>(R.id.tv_reward)
        rewardView.isEnabled = !isMe

        /**
         * 设置点赞的icon
         */
        val likeView = helper.getView<TextView>(R.id.tv_like)
        likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getLikeImage(), 0, 0, 0)
        // actual_at is taken as seconds and scaled to milliseconds for Date, for example 1700
        // becomes 1700000 ms.
        helper.setText(R.id.tv_record_time, DateUtils.getYudaoshuFriendlytime(Date(item.actual_at * 1000L)))
                .setText(R.id.tv_reward, NumberUtil.convertString(item.reward_num))
                .setText(R.id.tv_like, NumberUtil.convertString(item.fabulousCount))
                .setText(R.id.tv_comment, NumberUtil.convertString(item.commentCount))
                .addOnClickListener(R.id.tv_reward)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.iv_add_experience_report)
        val rewardTextView = helper.getView<TextView>(R.id.tv_reward)
        // The reward icon resource is chosen by item.isReward(); the text and click listener were
        // set in the chain above.
        rewardTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(if (item.isReward()) R.mipmap.ic_foguo else R.mipmap.icon_foguo, 0, 0, 0)

        //处理点赞人头像列表
        val rvLikes = helper.getView<RecyclerView>(R.id.rvLikes)
        // A fresh layout manager and avatar adapter are created on every bind, so a recycled row
        // never keeps the previous item's avatars.
        rvLikes.setLayoutManager(OverlapLinearManager(mContext, RecyclerView.HORIZONTAL, false))
        val avatarAdapter = LikeAvatarAdapter(item.uid)
        rvLikes.setAdapter(avatarAdapter)
        // A null or empty liker list is replaced on the item itself with an empty list, so addData
        // below never receives null.
        if (CollectionUtils.isEmpty(item.getDoLikePerson())) {
            item.setDoLikePerson(ArrayList())
        }
        var doLikePerson = item.getDoLikePerson()
        // At most five avatars are shown, for example a list of 8 likers shows its first 5.
        if (doLikePerson != null && doLikePerson.size > 5) {
            doLikePerson = doLikePerson.subList(0, 5)
        }
        avatarAdapter.addData(doLikePerson)
        // Tapping any avatar opens the full liker list for this record, passing 1, the record id
        // and its cid.
        avatarAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position -> DoLikePersonActivity.start(mContext, 1, item.getId(), item.getCid()) })
    }

    /**
     * 显示常用的信息
     */
    private fun showNormalDataWithTips(helper: BaseViewHolder, item: RecordEntity) {
        helper.setText(R.id.tv_record_time_keep, "已坚持" + item.days + "天")
        val contentView = helper.getView<ExpandableTextView>(R.id.tv_record_content)
        if (!TextUtils.isEmpty(item.content)) {
            // In BaseViewHolder, setGone(id, true) makes the view visible and false hides it, so
            // the content view shows only when there is text.
            helper.setGone(R.id.tv_record_content, true)
            contentView.setText(item.content, helper.layoutPosition)
        } else {
            helper.setGone(R.id.tv_record_content, false)
        }
        /**
         * 如果没有圈子类型
         */
        val theme = item.theme
        // An empty circle_name always shows "圈子已解散" whatever the theme. Otherwise a theme adds
        // "-title", for example circle "A" with theme title "B" gives "A-B".
        if (item.theme != null) {
            if (TextUtils.isEmpty(item.circle_name)) {
                helper.setText(R.id.tv_circle_type, "圈子已解散")
            } else {
                helper.setText(R.id.tv_circle_type, item.circle_name + "-" + theme.title)
            }
        } else {
            if (TextUtils.isEmpty(item.circle_name)) {
                helper.setText(R.id.tv_circle_type, "圈子已解散")
            } else {
                helper.setText(R.id.tv_circle_type, item.circle_name)
            }
        }
        //显示图片或视频
        showMediaData(helper, item)
        helper.addOnClickListener(R.id.tv_circle_type)
        // The player row appears only for a non-empty URL ending in ".mp3"; a ".m4a" URL, for
        // example, hides it.
        if (!TextUtils.isEmpty(item.audio_file_url) && item.audio_file_url.endsWith(".mp3")) {
            helper.setGone(R.id.ll_play_pause, true)
            audioPlay(item, helper)
        } else {
            helper.setGone(R.id.ll_play_pause, false)
        }
    }

    private fun audioPlay(item: RecordEntity, helper: BaseViewHolder) {
        val progressView = helper.getView<DefaultTimeBar>(R.id.exo_progress)
        val startTimeView = helper.getView<TextView>(R.id.tv_start_time)
        // A new MediaUtils is made per bind, tied to the owner's lifecycle, only to fetch this
        // item's duration.
        val mediaUtils = MediaUtils(lifecycleOwner)
        // The tag records which item currently owns this time bar, so the async duration callback
        // can tell whether the row was rebound to another item meanwhile.
        progressView.setTag(R.id.tv_end_time, item)
        // The duration arrives asynchronously. It is kept on the item and shown as the end time
        // and the bar length while the row still shows this item.
        mediaUtils.getDuration(ApiPath.getBaseImageUrl() + item.audio_file_url, object : Callback {
            override fun success(duration: Long) {
                item.setDuration(duration)
                // The duration is still stored on the item, but if the row now shows a different
                // item the stale result must not overwrite its views.
                if (progressView.getTag(R.id.tv_end_time) !== item) {
                    return
                }
                helper.setText(R.id.tv_end_time, mediaUtils.transAudioDuration(duration))
                progressView.setDuration(item.getDuration())
            }
        })
        // Each bind resets the bar to disabled at position 0, so a recycled row does not show the
        // previous item's progress.
        progressView.setEnabled(false)
        progressView.setPosition(0)
        (progressView.getTag(R.id.exo_progress) as? TimeBar.OnScrubListener)?.let { progressView.removeListener(it) }
        // The previous listener, kept under the exo_progress tag, was removed just above; without
        // that a recycled bar would collect a listener for every item it ever showed.
        val scrubListener = object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                if (startTimeView != null) {
                    // Only the row whose index in mData matches the controller's current position
                    // shows scrub times; any other row's bar is snapped back to 0.
                    if (controller.position == mData.indexOf(item)) {
                        startTimeView.setText(Util.getStringForTime(controller.getFormatBuilder(), controller.getFormatter(), position))
                    } else {
                        timeBar.setPosition(0)
                    }
                }
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (controller != null) {
                    // Releasing the thumb seeks only when this row is the one playing; otherwise
                    // the bar returns to 0 and playback is untouched.
                    if (controller.position == mData.indexOf(item)) {
                        controller.seekToTimeBarPosition(position)
                    } else {
                        timeBar.setPosition(0)
                    }
                }
            }
        }
        progressView.addListener(scrubListener)
        // Stored so the next bind of this view can find and remove this listener.
        progressView.setTag(R.id.exo_progress, scrubListener)
        helper.getView<View>(R.id.iv_play).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The layout position is read at click time, not at bind time, so the index is
                // still right after items move.
                onItemChildClick(helper.getLayoutPosition())
            }
        })
    }

    /**
     * Builds the media list with the video first, then the images. Any exception while building it
     * is printed, and the grid then gets no new adapter for this bind.
     */
    private fun showMediaData(helper: BaseViewHolder, item: RecordEntity) {
        try {
            val images = item.image_file_url
            val video = item.video_file_url

            val mediaUrls: MutableList<AlbumBean?> = ArrayList<AlbumBean?>()

            //判断是不是有视频
            if (video.endsWith(".mp4")) {
                val bean = AlbumBean()
                val fullUrl: String = ApiPath.getBaseImageUrl() + video
                bean.setUrl(fullUrl)
                mediaUrls.add(bean)
            }
            // "0" is treated like an empty string, meaning no images. For "a.jpg,b.jpg" two
            // entries are added, each prefixed with the base URL. A single value starting with
            // "http" is used as is, and any other single value is prefixed. Split entries are
            // always prefixed.
            if (!TextUtils.isEmpty(images) && "0" != images) {
                if (images.contains(",")) {
                    val split = images.split(",").toTypedArray()
                    for (s in split) {
                        val bean = AlbumBean()
                        val fullUrl: String = ApiPath.getBaseImageUrl() + s
                        bean.setUrl(fullUrl)
                        mediaUrls.add(bean)
                    }
                } else if (images.startsWith("http")) {
                    val bean = AlbumBean()
                    bean.setUrl(images)
                    mediaUrls.add(bean)
                } else {
                    val bean = AlbumBean()
                    val fullUrl: String = ApiPath.getBaseImageUrl() + images
                    bean.setUrl(fullUrl)
                    mediaUrls.add(bean)
                }
            }
            //显示图片\视频
            RecyclerUtil.initGridView(mContext, helper.getView<RecyclerView>(R.id.rv_media), 3)
            // A new grid adapter is attached on every bind, so recycled rows do not show old
            // media.
            val adapter: GridViewAdapter = GridViewAdapter()
            val rvMedia = helper.getView<RecyclerView>(R.id.rv_media)
            rvMedia.setAdapter(adapter)
            adapter.addData(mediaUrls)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This and the other controller callbacks act only when getViewByPosition finds the view,
     * which it returns null for when the row is not on screen.
     */
    override fun setCurPositionTime(position: Int, curPositionTime: Long) {
        if (getViewByPosition(recyclerView, position, R.id.exo_progress) != null) {
            val progressView = getViewByPosition(recyclerView, position, R.id.exo_progress) as DefaultTimeBar?
            progressView!!.setPosition(curPositionTime)
        }
    }

    override fun setDurationTime(position: Int, durationTime: Long) {
        if (getViewByPosition(recyclerView, position, R.id.exo_progress) != null) {
            val progressView = getViewByPosition(recyclerView, position, R.id.exo_progress) as DefaultTimeBar?
            progressView!!.setDuration(durationTime)
        }
    }

    override fun setBufferedPositionTime(position: Int, bufferedPosition: Long) {
        if (getViewByPosition(recyclerView, position, R.id.exo_progress) != null) {
            val progressView = getViewByPosition(recyclerView, position, R.id.exo_progress) as DefaultTimeBar?
            progressView!!.setBufferedPosition(bufferedPosition)
        }
    }

    override fun setCurTimeString(position: Int, curTimeString: String?) {
        // The time text is written to the item even when its row is off screen, keeping the item's
        // startTime current.
        if (CollectionUtils.isEmpty(mData)) {
            return
        }
        if (getViewByPosition(recyclerView, position, R.id.tv_start_time) != null) {
            val startTimeView = getViewByPosition(recyclerView, position, R.id.tv_start_time) as TextView?
            startTimeView!!.text = curTimeString
        }
        mData[position].setStartTime(curTimeString)
    }

    override fun isPlay(position: Int, isPlay: Boolean) {
        if (CollectionUtils.isEmpty(mData)) {
            return
        }
        // Positions past the end of mData are ignored, since the controller may report a row that
        // no longer exists.
        if (position >= mData.size) {
            return
        }
        mData[position].setPlayStatus(isPlay)
        if (getViewByPosition(recyclerView, position, R.id.iv_play) != null) {
            val playView = getViewByPosition(recyclerView, position, R.id.iv_play) as ImageView?
            if (isPlay) {
                playView?.setImageResource(R.mipmap.icon_media_pause)
            } else {
                playView?.setImageResource(R.mipmap.icon_media_play)
            }
        }
    }

    override fun setDurationTimeString(position: Int, durationTimeString: String?) {
        if (getViewByPosition(recyclerView, position, R.id.tv_end_time) != null) {
            val durationView = getViewByPosition(recyclerView, position, R.id.tv_end_time) as TextView?
            durationView!!.text = durationTimeString
        }
    }

    /**
     * If the clicked item is playing and is the controller's current row, playback pauses. If it
     * is marked playing but is not that row, nothing happens. Otherwise the old row is reset and
     * the new URL is prepared and started. Example: with controller.position 2, clicking row 5
     * calls initStatus(2, 5), onPrepare and then onStart(5).
     */
    fun onItemChildClick(position: Int) {
        if (CollectionUtils.isEmpty(mData)) {
            return
        }
        val playNClickIsSame = playNClickIsSame(controller.position, position)
        if (mData.get(position).isPlayStatus) {
            if (playNClickIsSame) {
                controller.onPause()
            }
        } else {
            initStatus(controller.position, position)
            //1.修改状态 2.给player提供数据源，并且发命令
            val currentMediaUrl: String = ApiPath.getBaseImageUrl() + mData.get(position).audio_file_url
            controller.onPrepare(currentMediaUrl)
            controller.onStart(position)
        }
    }

    /**
     * @param playIndex  正在播放的item
     * @param clickIndex 即将要点击播放的item
     */
    private fun initStatus(playIndex: Int, clickIndex: Int) {
        if (CollectionUtils.isEmpty(mData)) {
            return
        }
        // playIndex must be a valid index into mData; the old item's status and start time are
        // reset before its views.
        val lastAudioBean = mData.get(playIndex)
        lastAudioBean.isPlayStatus = false
        lastAudioBean.startTime = "00:00"
        // When the old row is off screen, it is only marked for rebind and the method returns
        // without touching any view directly.
        if (playIndex < (Objects.requireNonNull(recyclerView.layoutManager) as LinearLayoutManager).findFirstVisibleItemPosition() ||
                playIndex > (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()) {
            notifyItemChanged(playIndex)
            return
        }
        if (getViewByPosition(recyclerView, playIndex, R.id.exo_progress) != null) {
            val progressView = getViewByPosition(recyclerView, playIndex, R.id.exo_progress) as DefaultTimeBar?
            progressView!!.setPosition(0)
            progressView.setBufferedPosition(0)
        }
        if (getViewByPosition(recyclerView, playIndex, R.id.tv_start_time) != null) {
            val startTimeView = getViewByPosition(recyclerView, playIndex, R.id.tv_start_time) as TextView?
            startTimeView!!.text = lastAudioBean.startTime
        }
        if (getViewByPosition(recyclerView, playIndex, R.id.iv_play) != null) {
            val playView = getViewByPosition(recyclerView, playIndex, R.id.iv_play) as ImageView?
            playView!!.setImageResource(R.mipmap.icon_media_play)
        }
        // The clicked row shows the pause icon right away, before the controller reports its play
        // state through isPlay.
        if (getViewByPosition(recyclerView, clickIndex, R.id.iv_play) != null) {
            val nextPlayView = getViewByPosition(recyclerView, clickIndex, R.id.iv_play) as ImageView?
            nextPlayView!!.setImageResource(R.mipmap.icon_media_pause)
        }
    }

    private fun playNClickIsSame(playIndex: Int, clickIndex: Int): Boolean {
        return playIndex == clickIndex
    }

    /**
     * The property initializers run first, then this block registers the listener, so the
     * controller's callbacks can reach this adapter from construction onward.
     */
    init {
        controller.setOnAudioControlListener(this)
        lifecycle = lifecycleOwner.lifecycle
    }
}
