/*
 * Binds each theme record row: author, avatar, time, text, like, comment and reward counts, up to
 * five liker avatars, a grid of video and image media, and an optional audio player. The adapter
 * registers itself with the shared AudioController when it is built. The controller then reports
 * progress, duration, buffered position, time strings and play state by adapter position. Those
 * values are written into the row if it is laid out, and the time string and play state are also
 * kept on the RecordEntity so a later bind restores them. A play tap goes through
 * onItemChildClick, which either pauses the current track or resets the previous row and starts
 * the tapped one.
 */
package com.if1001.shuixibao.feature.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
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
import com.if1001.shuixibao.feature.common.audio.AudioController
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
 * lifecycleOwner is handed to every MediaUtils created for duration lookups. controller is the one
 * player shared by all rows, so only one row's audio is driven at a time.
 */
class ThemeRecordAdapter(private val lifecycleOwner: LifecycleOwner, private var controller: AudioController) :
    BaseQuickAdapter<RecordEntity, BaseViewHolder>(R.layout.if_item_theme_record),
    AudioController.AudioControlListener {

    init {
        // From here on the controller's callbacks reach this adapter. Each callback names a row by
        // adapter position, not by record.
        controller!!.setOnAudioControlListener(this)
    }

    /**
     * Runs on every bind, including recycled holders. Each view state set here is set on both
     * branches so a reused row does not keep the previous record's icons or visibility.
     */
    override fun convert(helper: BaseViewHolder, item: RecordEntity) {
        // These taps are sent to BaseQuickAdapter's item child click listener rather than handled
        // in this class.
        helper.addOnClickListener(R.id.tv_like)
            .addOnClickListener(R.id.iv_avatar)
            .addOnClickListener(R.id.tv_comment)
            .addOnClickListener(R.id.tv_reward)


        // The stored uid defaults to 0 when absent. If the stored uid is 12 and item.uid is 12,
        // the reward button is disabled.
        val uid = PreferenceUtil.getInstance().getInt("uid", 0)
        val toUid = item.uid
        val tv_reward: TextView = helper.getView(R.id.tv_reward)
        tv_reward.isEnabled = (uid != toUid)//不能自己给自己打赏
        val tv_like: TextView = helper.getView(R.id.tv_like)
        tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (item.isLike) R.mipmap.icon_heart_red else R.mipmap.icon_heart,
            0,
            0,
            0
        )


        val rvLikes = helper.getView<RecyclerView>(R.id.rvLikes)
        rvLikes.layoutManager = OverlapLinearManager(mContext, 0, false)
        // A new avatar adapter, and above it a new layout manager, is created on each bind.
        val adapterLike = LikeAvatarAdapter(item.uid)
        rvLikes.adapter = adapterLike


        if (item.isReward) {//已打赏过
            tv_reward!!.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_foguo, 0, 0, 0)
        } else {
            tv_reward!!.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_foguo, 0, 0, 0)
        }
        // Replaces a null or empty list on the entity itself, so the sublist step and replaceData
        // always get a non-null list.
        if (CollectionUtils.isEmpty(item.doLikePerson)) {
            item.doLikePerson = arrayListOf()
        }

        var doLikePerson = item.doLikePerson
        // Only the first five likers are shown. With 8 likers, subList(0, 5) keeps indices 0 to 4
        // as a view over the entity's list.
        if (doLikePerson != null && doLikePerson.size > 5) doLikePerson =
            doLikePerson.subList(0, 5)

        adapterLike.replaceData(
            doLikePerson
        )
        // Any avatar tap opens the full liker list for this record; the tapped position is
        // ignored.
        adapterLike.setOnItemClickListener { adapter, view, position ->
            DoLikePersonActivity.start(mContext, 1, item.id)

        }

        helper.setText(R.id.tv_author, item.uname)
        // The avatar path is relative and is prefixed with the base image URL, then drawn
        // circle-cropped.
        Glide.with(mContext).load(
            ApiPath.getBaseImageUrl() + item.uheadimg
        ).apply(RequestOptions().circleCrop())
            .into((helper.getView<View>(R.id.iv_avatar) as ImageView))
        helper.setText(
            R.id.tv_actual_at,
            DateUtils.getYudaoshuFriendlytime(Date(item.actual_at * 1000))
        )
        helper.setText(R.id.tv_reward, NumberUtil.convertString(item.reward_num))

        val tv_content: ExpandableTextView
        tv_content = helper.getView(R.id.tv_content)
        // In BaseViewHolder, setGone's boolean means visible: true shows the content view and
        // false hides it.
        if (!TextUtils.isEmpty(item.content)) {
            helper.setGone(R.id.tv_content, true)
            tv_content.setText(item.content, helper.layoutPosition)
        } else {
            helper.setGone(R.id.tv_content, false)
        }
        helper.setText(R.id.tv_like, NumberUtil.convertString(item.likeCount))
        helper.setText(R.id.tv_comment, NumberUtil.convertString(item.commentCount))

        // Any exception while building media or binding audio is printed, and the rest of this
        // block is skipped for this bind.
        try {
            val image_file_url = item.image_file_url
            val video_file_url = item.video_file_url
            var albumbeans: MutableList<AlbumBean> = ArrayList()
            // The video, when present, is added first, so it takes the grid's first cell. Only a
            // ".mp4" suffix counts.
            if (video_file_url.endsWith(".mp4")) {
                val albumBean = AlbumBean();
                albumBean.url = (ApiPath.getBaseImageUrl() + video_file_url);
                albumbeans.add(albumBean)
            }

            // An empty value or "0" means no images. A comma list such as "a.jpg,b.jpg" yields two
            // items, each prefixed with the base URL. Only a single value starting with "http" is
            // used unchanged.
            if (!TextUtils.isEmpty(image_file_url) && "0" != image_file_url) {
                if (image_file_url.contains(",")) {
                    val imageStrs =
                        image_file_url.split(",").toTypedArray()
                    for (str in imageStrs) {
                        val albumBean = AlbumBean();
                        albumBean.url = (ApiPath.getBaseImageUrl() + str)
                        albumbeans.add(albumBean)
                    }
                } else {
                    if (image_file_url.startsWith("http")) {
                        val albumBean = AlbumBean();
                        albumBean.url = (image_file_url)
                        albumbeans.add(albumBean)
                    } else {
                        val albumBean = AlbumBean();
                        albumBean.url = (ApiPath.getBaseImageUrl() + image_file_url)
                        albumbeans.add(albumBean)
                    }

                }
            }
            val mHomeArticleImgview: RecyclerView =
                helper.getView<View>(R.id.gv_images) as RecyclerView
            // Media are shown three per row, through a fresh GridViewAdapter on each bind.
            RecyclerUtil.initGridView(mContext, mHomeArticleImgview, 3)
            val mGridViewAdapter = GridViewAdapter()
            mGridViewAdapter.addData(albumbeans)
            mHomeArticleImgview.adapter = mGridViewAdapter

            val audio_file_url = item.audio_file_url
            // The audio bar appears only for a ".mp3" URL, and only then is the player row bound.
            if (audio_file_url.endsWith(".mp3")) {
                helper.setGone(R.id.ll_play_pause, true)
                audioPlay(helper, item)
            } else {
                helper.setGone(R.id.ll_play_pause, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Binds one row's audio controls. The bar is tagged with its record so the asynchronous
     * duration callback can tell whether the holder has since been rebound to another record.
     */
    private fun audioPlay(helper: BaseViewHolder, item: RecordEntity) {
        val exo_progress: DefaultTimeBar = helper.getView(R.id.exo_progress)
        val tv_start_time: TextView = helper.getView(R.id.tv_start_time)
        exo_progress.tag = item
        // A new MediaUtils is created per bind to fetch the track length.
        val mediaUtils = MediaUtils(lifecycleOwner)
        mediaUtils.getDuration(
            ApiPath.getBaseImageUrl() + item.audio_file_url,
            object : Callback {
                override fun success(result: Long) {
                    // The duration is kept on the record even if the row was recycled, but the
                    // views are touched only when the bar still carries this record.
                    item.duration = (result)
                    if (exo_progress.tag !== item) {
                        return
                    }
                    helper.setText(
                        R.id.tv_end_time, mediaUtils.transAudioDuration(result)
                    )

                    exo_progress.setDuration(
                        item.duration
                    )
                }
            })
        // The bar starts disabled; a row that is not playing starts at position 0 until playback
        // updates it.
        exo_progress.setEnabled(false)
        // A playing row keeps its bar position, since controller callbacks drive it.
        if (!item.isPlayStatus) {
            exo_progress.setPosition(0)
        }
        helper.setImageResource(
            R.id.iv_play,
            if (item.isPlayStatus) R.mipmap.icon_media_pause else R.mipmap.icon_media_play
        )
        // startTime is the last string stored by setCurTimeString; a record never played shows
        // "00:00".
        tv_start_time.text = item.startTime ?: "00:00"
        (exo_progress.getTag(R.id.exo_progress) as? TimeBar.OnScrubListener)?.let {
            // Removes the listener left by the previous bind, stored under the R.id.exo_progress
            // tag key. Without this, a reused bar would collect listeners for records it no longer
            // shows.
            exo_progress.removeListener(it)
        }
        val scrubListener = object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {}
            // Dragging updates the start time only when this record is the controller's current
            // row. mData.indexOf matches by equality and returns the first match; any other row
            // snaps back to 0.
            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                if (tv_start_time != null) {
                    if (controller!!.position == mData.indexOf(item)) {
                        tv_start_time.setText(
                            Util.getStringForTime(
                                controller!!.formatBuilder,
                                controller!!.formatter,
                                position
                            )
                        )
                    } else {
                        timeBar.setPosition(0)
                    }
                }
            }

            // Releasing seeks the player only for the current row. Other rows are reset to 0 so
            // scrubbing cannot move a track that is not playing.
            override fun onScrubStop(
                timeBar: TimeBar,
                position: Long,
                canceled: Boolean
            ) {
                if (controller != null) {
                    if (controller!!.position == mData.indexOf(item)) {
                        controller!!.seekToTimeBarPosition(position)
                    } else {
                        timeBar.setPosition(0)
                    }
                }
            }
        }
        // Saved so the next bind of this holder can remove it.
        exo_progress.setTag(R.id.exo_progress, scrubListener)
        exo_progress.addListener(scrubListener)
        helper.getView<View>(R.id.iv_play).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // layoutPosition is read at tap time, so the index reflects the row's position
                // then, not at bind.
                onItemChildClick(helper.layoutPosition)
            }
        })
    }

    /**
     * The controller calls this repeatedly while playing. getViewByPosition is null when the row
     * is not laid out, and the update is then dropped; the position is not stored on the record.
     */
    override fun setCurPositionTime(position: Int, curPositionTime: Long) {
        if (getViewByPosition(recyclerView, position, R.id.exo_progress) != null) {
            val exo_progress: DefaultTimeBar = getViewByPosition(
                recyclerView,
                position,
                R.id.exo_progress
            ) as DefaultTimeBar
            exo_progress.setPosition(curPositionTime)
        }
    }

    /**
     * Same lookup as above; the duration is applied only to a laid-out row.
     */
    override fun setDurationTime(position: Int, durationTime: Long) {
        if (getViewByPosition(recyclerView, position, R.id.exo_progress) != null) {
            val exo_progress: DefaultTimeBar = getViewByPosition(
                recyclerView,
                position,
                R.id.exo_progress
            ) as DefaultTimeBar
            exo_progress.setDuration(durationTime)
        }
    }

    /**
     * Buffered progress is applied only to a laid-out row and is not stored.
     */
    override fun setBufferedPositionTime(position: Int, bufferedPosition: Long) {
        if (getViewByPosition(recyclerView, position, R.id.exo_progress) != null) {
            val exo_progress: DefaultTimeBar = getViewByPosition(
                recyclerView,
                position,
                R.id.exo_progress
            ) as DefaultTimeBar
            exo_progress.setBufferedPosition(bufferedPosition)
        }
    }

    /**
     * The label is updated first. The string is then stored on the record, after a bounds check,
     * so a rebind shows the same time.
     */
    override fun setCurTimeString(position: Int, curTimeString: String?) {
        if (CollectionUtils.isEmpty(mData)) {
            return
        }
        var viewByPosition: View?
        if (getViewByPosition(recyclerView, position, R.id.tv_start_time)
                .also { viewByPosition = it } != null
        ) {
            val textView = viewByPosition as TextView?
            textView!!.text = curTimeString
        }
        if (position >= mData.size) {
            return
        }
        val recordEntity = mData[position]
        recordEntity.startTime = curTimeString

    }

    /**
     * The play flag is stored before the view lookup, so an off-screen row still binds with the
     * right icon later.
     */
    override fun isPlay(position: Int, isPlay: Boolean) {
        if (CollectionUtils.isEmpty(mData)) {
            return
        }
        if (position >= mData.size) {
            return
        }
        var viewByPosition: View?
        val recordEntity = mData[position]
        recordEntity.isPlayStatus = isPlay
        if (getViewByPosition(recyclerView, position, R.id.iv_play)
                .also { viewByPosition = it } != null
        ) {
            val imageView: ImageView = viewByPosition as ImageView
            if (isPlay) {
                imageView.setImageResource(R.mipmap.icon_media_pause)
            } else {
                imageView.setImageResource(R.mipmap.icon_media_play)
            }
        }
    }

    /**
     * The duration label is updated for a laid-out row only; nothing is stored on the record.
     */
    override fun setDurationTimeString(position: Int, durationTimeString: String?) {
        var viewByPosition: View?
        if (getViewByPosition(recyclerView, position, R.id.tv_end_time)
                .also { viewByPosition = it } != null
        ) {
            val textView = viewByPosition as TextView?
            textView!!.text = durationTimeString
        }
    }

    /**
     * Returns early when the list is empty, the position is out of range, or the controller's
     * position is past itemCount. If the tapped record is playing and is the controller's row,
     * playback pauses; a playing record elsewhere is ignored. Otherwise the controller's row is
     * reset, and the tapped track is prepared and started. For example, with the controller at 2
     * and a tap on 5, row 2 is reset and 5 starts.
     */
    fun onItemChildClick(position: Int) {
        if (CollectionUtils.isEmpty(mData)) {
            return
        }
        if (position >= mData.size) {
            return
        }
        if (controller!!.position >= itemCount) {
            return
        }
        val isSame =
            playNClickIsSame(controller!!.position, position)
        val recordEntity = mData[position]
        //点击
        if (recordEntity.isPlayStatus) {
            if (isSame) {
                controller!!.onPause()
            }
        } else {
            initStatus(controller!!.position, position)
            controller!!.onPrepare(ApiPath.getBaseImageUrl() + mData[position].audio_file_url)
            controller!!.onStart(position)
        }
    }

    /**
     * Resets the previously playing record to stopped at "00:00". Requires a LinearLayoutManager,
     * because the casts below fail for any other manager.
     */
    private fun initStatus(playIndex: Int, clickIndex: Int) {
        if (CollectionUtils.isEmpty(mData)) {
            return
        }
        val recordEntity = mData[playIndex]
        recordEntity.isPlayStatus = false
        recordEntity.startTime = "00:00"
        // When playIndex lies between the first and last visible positions, its views are reset in
        // place and the tapped row's icon switches to pause.
        if (playIndex >= (Objects.requireNonNull(recyclerView.layoutManager) as LinearLayoutManager)
                .findFirstVisibleItemPosition() && playIndex <= (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
        ) {
            var viewByPosition: View?
            if (getViewByPosition(recyclerView, playIndex, R.id.exo_progress)
                    .also { viewByPosition = it } != null
            ) {
                val exo_progress = viewByPosition as DefaultTimeBar?
                exo_progress!!.setPosition(0)
                exo_progress.setBufferedPosition(0)
            }
            if (getViewByPosition(recyclerView, playIndex, R.id.tv_start_time)
                    .also { viewByPosition = it } != null
            ) {
                val startTime = viewByPosition as TextView?
                startTime!!.text = recordEntity.startTime
            }
            if (getViewByPosition(recyclerView, playIndex, R.id.iv_play)
                    .also { viewByPosition = it } != null
            ) {
                val playPause = viewByPosition as ImageView?
                playPause!!.setImageResource(R.mipmap.icon_media_play)
            }
            if (getViewByPosition(recyclerView, clickIndex, R.id.iv_play)
                    .also { viewByPosition = it } != null
            ) {
                val playPause = viewByPosition as ImageView?
                playPause!!.setImageResource(R.mipmap.icon_media_pause)
            }
        } else {
            // An off-screen row is rebound from its reset record through notifyItemChanged.
            notifyItemChanged(playIndex)
        }
    }


    /**
     * Same index means the tap targets the track the controller is playing.
     */
    private fun playNClickIsSame(playIndex: Int, clickIndex: Int): Boolean {
        return playIndex == clickIndex
    }


}
